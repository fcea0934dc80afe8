/*
 * Declares a singleton Indication that overrides none of the interface's members.
 */
package com.vallenix.horizon.base.compose

import androidx.compose.foundation.Indication

object NoIndication : Indication
