/*
 * Hilt-injected ViewModel with no dependencies, state or methods of its own.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CocosCreatorViewModel @Inject constructor(

) : ViewModel() {

}
