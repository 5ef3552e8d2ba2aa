/*
 * An open ViewModel with no members of its own, used as the bound of each activity base's VM type
 * argument.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<T> : ViewModel()
