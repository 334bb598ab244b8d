/*
 * Bundles the enter, exit, pop-enter and pop-exit animation resources for fragment transitions,
 * where 0 means no animation in that slot.
 */
package tv.vhx.ui.access

import androidx.annotation.AnimRes
import androidx.fragment.app.FragmentTransaction
import tv.vhx.R

enum class LaunchAnimation(
		@AnimRes private val enter: Int,
		@AnimRes private val exit: Int,
		@AnimRes private val popEnter: Int,
		@AnimRes private val popExit: Int) {

	SLIDE(R.anim.push_up_in, 0, 0, R.anim.push_down_out),
	FADE(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
	GATE(R.anim.fade_in, R.anim.fade_out_delayed, 0, R.anim.fade_out);

	/**
	 * The order matches the argument order of setCustomAnimations.
	 */
	val animationArray: IntArray
		get() = intArrayOf(enter, exit, popEnter, popExit)

	fun applyToTransaction(transaction: FragmentTransaction): FragmentTransaction {
		return transaction.setCustomAnimations(enter, exit, popEnter, popExit)
	}
}
