/*
 * Value object pairing a name with a map from annotation class to annotation instance. Static
 * factories create a bare descriptor with an empty map, a DescriptorBuilder for the name, or a
 * TypeDescriptor. equals and hashCode both use the name and the map, so two descriptors with the
 * same name but different annotations are not equal.
 */
package descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.DescriptorBuilder;
import typing.TypeDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{
	@NonNull
	public static
	TypeDescriptor typed(final String name)
	{
		return new TypeDescriptor(21, name);
	}

	@NonNull
	public static
	DescriptorBuilder builder(final String name)
	{
		return new DescriptorBuilder(name);
	}

	@NonNull
	public static
	FieldDescriptor of(final String name)
	{
		// With the empty map, getAnnotation returns null for every type.
		return new FieldDescriptor(name, Collections.<Class<?>, Annotation>emptyMap());
	}

	public final String		name;
	public final Map<Class<?>, Annotation>	properties;

	public
	FieldDescriptor(@NonNull
	final String name, @NonNull
	final Map<Class<?>, Annotation> properties)
	{
		this.name = name;
		this.properties = properties;
	}

	@Nullable
	public final
	Annotation getAnnotation(@NonNull
	final Class type)
	{
		// Matches by exact class key, so asking with a subclass or superclass of a stored key
		// finds nothing and returns null.
		return properties.get(type);
	}

	@Override
	public final
	boolean equals(@Nullable
	final Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (!(object instanceof FieldDescriptor)) {
			return false;
		}

		final FieldDescriptor descriptor = (FieldDescriptor)object;
		if (!name.equals(descriptor.name))
		{
			return false;
		}
		return properties.equals(descriptor.properties);
	}

	@Override
	public final
	int hashCode()
	{
		int result = name.hashCode();
		// Combines both fields with the usual multiplier of 31, matching the two fields equals
		// compares.
		result = 31 * result + properties.hashCode();
		return result;
	}

	@Override
	public final
	String toString()
	{
		// Prints only the annotation values, not their class keys.
		return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
	}
}
