package E0;

/** Hand-written stub of E0/i_2 -> androidx/compose/ui/semantics/SemanticsConfiguration: the generated
 *  one does not compile (javac reads the Kotlin class's iterator() as not implementing Iterable's);
 *  a raw iterator() fits both. */
@SuppressWarnings("all")
public abstract class i_2 extends androidx.compose.ui.semantics.SemanticsConfiguration {
    public java.util.Map i;

    public java.util.Iterator iterator() { throw null; }
}
