/*
 * Defines a contact message holding an id, name, address, phone and email, plus primary and
 * secondary ContactDetail parts. The constructor sets the strings to empty and leaves the parts
 * null, and the part getters return ContactDetail.getInstance() in place of a null part. As in the
 * other messages here, n dispatches on the method number, answering its first case with a fixed 1
 * and its builder case with MessageFactory code 7.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ContactInfo extends s0 implements v1_2 {
    private static final ContactInfo DEFAULT_INSTANCE = new ContactInfo();
    private int bitField0;
    private ContactDetail secondary;
    private ContactDetail primary;
    private String id;
    private String name;
    private String address;
    private String phone;
    private String email;

    static {
        s0.i(ContactInfo.class, DEFAULT_INSTANCE);
    }

    public ContactInfo() {
        this.id = "";
        this.name = "";
        this.address = "";
        this.phone = "";
        this.email = "";
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContactInfo getInstance() {
        // Returns the same object as getDefaultInstance, and ScanResponse.getContactInfo uses it
        // as the fallback for a null contactInfo field.
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ContactInfo();
            case 4:
                // Code 7 is ContactInfo's slot in MessageFactory.defaultInstanceOf; a different
                // code would seed the builder with another type's default instance.
                return new MessageFactory(7);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ContactDetail getPrimary() {
        return this.primary == null ? ContactDetail.getInstance() : this.primary;
    }

    public final ContactDetail getSecondary() {
        return this.secondary == null ? ContactDetail.getInstance() : this.secondary;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }
}
