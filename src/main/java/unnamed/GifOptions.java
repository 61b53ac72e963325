package unnamed;

public abstract class GifOptions {

    /**
     * Animation stays on unless this option is set to true.
     */
    public static final Option DISABLE_ANIMATION = Option.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    public static final Option DECODE_FORMAT = Option.a(DecodeFormat.c, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
