/*
 * Supplies state views for web pages. The factory returns a new StateViewImpl on each request, and
 * that controller creates an AriesStateView and later drives it through presets from
 * StateViewPresets.
 */
package app.config

import android.content.Context
import android.view.View
import app.bridge2.ViewController
import app.bridge2.ViewControllerProvider
import app.state.StateViewPresets
import com.vallenix.android.aries.dp.common.ui.view.AriesStateView

class StateViewFactory : ViewControllerProvider {
    
    override fun getViewController(): ViewController {
        return StateViewImpl()
    }

    
    class StateViewImpl : ViewController {
        
        override fun createView(context: Context): View {
            return AriesStateView(context)
        }
        
        /**
         * Every method that casts needs the view made by createView; any other View type throws
         * ClassCastException.
         */
        override fun showView(stateView: View) {
            val ariesStateView = stateView as AriesStateView
            ariesStateView.refreshStateView(StateViewPresets.defaultState())
        }
        
        /**
         * Clicking the view runs the retry action, and setOnClickListener replaces any earlier
         * listener.
         */
        override fun animateView(stateView: View, retryAction: Function0<*>) {
            stateView.setOnClickListener { retryAction() }
        }
        
        override fun hideView(stateView: View) {
            val ariesStateView = stateView as AriesStateView
            ariesStateView.refreshStateView(StateViewPresets.defaultState())
        }
        
        /**
         * Only removal switches to the hidden preset; showView and hideView both apply the default
         * one.
         */
        override fun removeView(stateView: View) {
            val ariesStateView = stateView as AriesStateView
            ariesStateView.refreshStateView(StateViewPresets.hiddenState())
        }
    }
}
