package M;

/** HAND-WRITTEN stub of androidx.compose.runtime.MutableLongState (see stubs/mapping.txt):
 *  the tree instantiates it, and the generated concrete stub cannot implement MutableState<Long>'s
 *  component1 with the erased type. Compile-time only. */
@SuppressWarnings("all")
public class f0_2 implements androidx.compose.runtime.MutableLongState {
    public f0_2(long p0) { }
    public long j() { throw null; }
    public long getLongValue() { throw null; }
    public void setLongValue(long p0) { throw null; }
    public Long getValue() { throw null; }
    public void setValue(Long p0) { throw null; }
    public Long component1() { throw null; }
    public kotlin.jvm.functions.Function1<Long, kotlin.Unit> component2() { throw null; }
}
