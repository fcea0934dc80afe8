/*
 * Alpha filter whose fragment shader follows the alpha layout: ALPHA_TOP uses its own shader and
 * every other type uses the default one. Changing the type rebuilds the GL program.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;

import com.vallenix.engine.render.base.AlphaType;
import com.vallenix.engine.sdk.R;

public class AlphaFilter extends BaseFilter {
    /**
     * Kept because setAlphaType needs a context to rebuild the program.
     */
    private Context mContext;
    private AlphaType mAlphaType = AlphaType.ALPHA_LEFT;

    public AlphaFilter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getFragmentShaderResId() {
        if (mAlphaType == AlphaType.ALPHA_TOP) {
            return R.raw.fragment_shader_alpha_top;
        } else {
            return R.raw.fragment_shader_alpha;
        }
    }

    public void setAlphaType(AlphaType alphaType) {
        // The program is rebuilt only on a real change, since resetProgram recompiles with the
        // shader that getFragmentShaderResId now picks.
        if(mAlphaType != alphaType) {
            mAlphaType = alphaType;
            resetProgram(mContext, getVertexShaderResId(), getFragmentShaderResId());
        }
    }
}
