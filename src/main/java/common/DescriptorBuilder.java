package common;

import androidx.annotation.NonNull;

import descriptor.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects a field's annotations, one per annotation class, and builds its FieldDescriptor.
 */
public final class DescriptorBuilder
{
	private final String	name;
	/**
	 * Keyed by annotation class, so a later annotation of the same class replaces the earlier one.
	 */
	private final Map<Class<?>, Annotation>	properties = new HashMap<>();

	public
	DescriptorBuilder(@NonNull
	final String name)
	{
		this.name = name;
	}

	@NonNull
	public final
	DescriptorBuilder withProperty(@NonNull
	final Annotation property)
	{
		properties.put(property.annotationType(), property);
		return this;
	}

	@NonNull
	public final
	FieldDescriptor build()
	{
		// A copy, so later properties do not change a built descriptor.
		return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
	}
}
