/*
 * Sets the activity's layout and adds a MainFragment into its container view.
 * commitAllowingStateLoss commits even after the activity state has been saved, a case in which
 * commit would throw.
 */
package com.dorlaria.check

import com.heytap.msp.mobad.api.R

class PlanAActivity : com.dorlaria.check.activity.PlanBaseActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_layout_window_encoder_background1)

        val mainFragment = MainFragment()
        val fragmentTransaction: androidx.fragment.app.FragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, mainFragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
