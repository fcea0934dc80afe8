package com.vallenix.android.solar.shareInterface

/**
 * What one share channel sends: each channel has its own data class.
 */
interface IShareData
