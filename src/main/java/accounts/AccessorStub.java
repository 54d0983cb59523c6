package accounts;

/** The account accessor's binder side: code is its transaction code. */
public final class AccessorStub {
    /**
     * This is a mutable static, so any code may change the code at run time.
     */
    public static int code = 2;
}
