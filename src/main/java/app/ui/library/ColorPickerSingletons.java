package app.ui.library;

/**
 * Missing from the tree: ColorPicker's fixed slot contents, built once when the class loads, over
 * the bodies MusicBarContent holds for them (kind 0 the back arrow, kind 1 the "Hex" label).
 */
public abstract class ColorPickerSingletons {
    public static final U.a_2 backIcon = new U.a_2(-1402381290, MusicBarContent.BackButton, false);
    public static final U.a_2 hexLabel = new U.a_2(-1208218331, MusicBarContent.HexButton, false);
}
