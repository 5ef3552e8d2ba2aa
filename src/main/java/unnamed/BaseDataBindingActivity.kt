/*
 * A FragmentActivity base that sets the layout from getLayoutId and builds the view-holder class
 * given as B by reflection. It then lays the content out behind a transparent status bar and calls
 * initView and initDataObserver, in that order. Subclasses supply the layout and the two hooks,
 * and may override statusBarView and statusBarIsDark.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingActivity<VM : BaseViewModel<*>, B> : FragmentActivity() {

    /**
     * Null until onCreate builds it. The hooks run after that point, which is why subclasses
     * dereference it with !!.
     */
    protected var mDataBinding: B? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /**
     * The view that stands in for the status bar, sized to its height, since the content is drawn
     * behind it.
     */
    open fun statusBarView(): View? = null

    /**
     * True shows dark status-bar icons, for a light screen.
     */
    open fun statusBarIsDark(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The binding is the class given as B: it is built from the layout's root view.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<B>
        // The layout's top view is the first child of the platform content frame that
        // setContentView filled.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // B needs a public constructor that takes a single View, as the binding classes here have;
        // it throws otherwise.
        mDataBinding = bindingClass.getConstructor(View::class.java).newInstance(root)

        // The height comes from the platform dimen status_bar_height. When statusBarView returns
        // null, nothing is resized.
        statusBarView()?.layoutParams?.height = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android"))
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE draws the content under the status bar,
        // which is why statusBarView reserves its height.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            if (statusBarIsDark()) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        // The hooks run last, so the binding, the window flags and the status bar size are all in
        // place before them.
        initView()
        initDataObserver()
    }

    /**
     * Gives activity code the same calls that fragment code uses; both simply return this
     * activity.
     */
    fun requireContext(): Context = this

    fun requireActivity(): Activity = this

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
