package R0;

/** Hand-written signature stub: androidx.compose.ui.text.style.TextAlign (a value class: Kotlin marks its constructor
 *  synthetic, so a generated stub would be unrelated to it), built from its int (mapped to box-impl) where
 *  UpdateStatusContent hands Text a TextAlign. Compiled against the de-finalised shadow. */
@SuppressWarnings("all")
public class i_2 extends androidx.compose.ui.text.style.TextAlign {
    public i_2(int value) { super(value); }
}
