/*
 * Room database base class that exposes the video DAO as an abstract property.
 */
package tv.vhx.util

import androidx.room.RoomDatabase

abstract class OtherAppDatabase: RoomDatabase() {
    abstract val dao: OtherAppVideoDao
}
