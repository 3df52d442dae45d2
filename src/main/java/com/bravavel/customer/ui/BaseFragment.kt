package com.bravavel.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutRes() into mRootView and calls initView() once the fragment's view exists.
 */
abstract class BaseFragment : Fragment() {
    protected lateinit var mRootView: View

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(getLayoutRes(), container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here, not in onCreateView, because initView reads the fragment's view.
        initView()
    }
}
