/*
 * Lists three microphone border display states with wire numbers 0, 1 and 2, and maps wire
 * integers back to constants. valueOf and internalValueMap use the same lookup and return null for
 * any other number.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

public enum H5ToNativeMicBorderState
        implements Internal.EnumLite {
    /**
     * <code>MIC_BORDER_STATE_HIDDEN = 0;</code>
     *
     * <pre>
     * 全部隐藏
     * </pre>
     */
    MIC_BORDER_STATE_HIDDEN(0, 0),
    /**
     * <code>MIC_BORDER_STATE_VISIBLE_ASR = 1;</code>
     *
     * <pre>
     *显示正在拾音
     * </pre>
     */
    MIC_BORDER_STATE_VISIBLE_ASR(1, 1),
    /**
     * <code>MIC_BORDER_STATE_VISIBLE_WAIT = 2;</code>
     *
     * <pre>
     * 显示等待拾音
     * </pre>
     */
    MIC_BORDER_STATE_VISIBLE_WAIT(2, 2),
    ;

    /**
     * <code>MIC_BORDER_STATE_HIDDEN = 0;</code>
     *
     * <pre>
     * 全部隐藏
     * </pre>
     */
    public static final int MIC_BORDER_STATE_HIDDEN_VALUE = 0;
    /**
     * <code>MIC_BORDER_STATE_VISIBLE_ASR = 1;</code>
     *
     * <pre>
     *显示正在拾音
     * </pre>
     */
    public static final int MIC_BORDER_STATE_VISIBLE_ASR_VALUE = 1;
    /**
     * <code>MIC_BORDER_STATE_VISIBLE_WAIT = 2;</code>
     *
     * <pre>
     * 显示等待拾音
     * </pre>
     */
    public static final int MIC_BORDER_STATE_VISIBLE_WAIT_VALUE = 2;


    public final int getNumber() { return value; }

    /**
     * For example, valueOf(1) returns MIC_BORDER_STATE_VISIBLE_ASR and valueOf(3) returns null.
     * The message parser relies on that null to drop numbers it does not know.
     */
    public static H5ToNativeMicBorderState valueOf(int value) {
        switch (value) {
            case 0: return MIC_BORDER_STATE_HIDDEN;
            case 1: return MIC_BORDER_STATE_VISIBLE_ASR;
            case 2: return MIC_BORDER_STATE_VISIBLE_WAIT;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<H5ToNativeMicBorderState>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * The protobuf lite runtime uses this map to look up enum values by number; it delegates to
     * valueOf.
     */
    private static Internal.EnumLiteMap<H5ToNativeMicBorderState>
            internalValueMap =
            new Internal.EnumLiteMap<H5ToNativeMicBorderState>() {
                public H5ToNativeMicBorderState findValueByNumber(int number) {
                    return H5ToNativeMicBorderState.valueOf(number);
                }
            };

    private final int value;

    /**
     * The index argument is ignored; only value is kept and returned by getNumber.
     */
    private H5ToNativeMicBorderState(int index, int value) {
        this.value = value;
    }
}
