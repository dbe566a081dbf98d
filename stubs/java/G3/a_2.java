package G3;

/**
 * R8-shaped kotlin.jvm.internal.AdaptedFunctionReference: a REAL class under its obfuscated name.
 * The tree's subclass (PlayerControlAction) passes (arity, owner, receiver, name, signature) and
 * reads the bound receiver back as field i.
 */
public abstract class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference {
    public final Object i;

    public a_2(int arity, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.i = receiver;
    }
}
