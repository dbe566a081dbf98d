package app.library.ui;

/**
 * Composable lambdas for the "Play on" dialog.
 */
public abstract class DevicePickerLambdas {
    /**
     * Created once at class load and shared by every "Play on" dialog.
     */
    public static final U.a_2 doneButton = new U.a_2(-964488245, TextButtonLabelLambda.DONE, false);
    public static final U.a_2 playOnTitle = new U.a_2(1647760292, DialogTitleLambda.PLAY_ON, false);
}
