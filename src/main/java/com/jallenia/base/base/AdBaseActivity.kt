// Stand-in for the base of the screens that carry ads: no ad service is reachable here and no
// screen calls an ad member, so it adds nothing to BaseDataBindingActivity.
package com.jallenia.base.base

import unnamed.BaseDataBindingActivity

/**
 * BaseDataBindingActivity reads the binding class from its direct superclass, so a screen must
 * extend this class directly, with its binding as B.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, B> : BaseDataBindingActivity<VM, B>()
