package tv.vhx.util

/**
 * A video as another app's database stores it; [OtherAppVideoDao.getVideo] reads the one there
 * is.
 */
class OtherAppVideo
