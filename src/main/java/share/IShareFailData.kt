package share

/**
 * Why a share could not be sent.
 */
interface IShareFailData
