/*
 * Abstract data-access class with one lookup that returns an OtherAppVideo or null.
 */
package tv.vhx.util

abstract class OtherAppVideoDao {
    abstract fun getVideo(): OtherAppVideo?
}
