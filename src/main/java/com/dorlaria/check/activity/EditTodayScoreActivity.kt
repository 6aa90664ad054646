/*
 * Lets the user edit three daily target numbers kept in preferences under pref_key_today_number1
 * to pref_key_today_number3. initViews reads the stored values into the three inputs. saveScores
 * parses the inputs, writes them back under the same keys, shows a toast and closes the screen.
 */
package com.dorlaria.check.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.dorlaria.check.R
import com.dorlaria.check.util.DisplayUtil
import com.dorlaria.check.util.PreferenceHelper

class EditTodayScoreActivity : PlanBaseActivity() {

    private var todayNumber1Input: EditText? = null
    private var todayNumber2Input: EditText? = null
    private var todayNumber3Input: EditText? = null
    private var saveButton: TextView? = null
    private var preferenceHelper: PreferenceHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_today_score)

        val statusBarHeight = DisplayUtil.getStatusBarHeight(this)
        val topView = findViewById<View>(R.id.status_bar_view)
        topView.layoutParams = topView.layoutParams.apply {
            height = statusBarHeight
        }

        initViews()
    }

    private fun initViews() {
        preferenceHelper = PreferenceHelper(this)

        todayNumber1Input = findViewById(R.id.today_number1_input)
        todayNumber2Input = findViewById(R.id.today_number2_input)
        todayNumber3Input = findViewById(R.id.today_number3_input)
        // A missing key reads as 0, and the elvis fallback also covers a null helper.
        val todayNumber1 = preferenceHelper?.getInt("pref_key_today_number1", 0) ?: 0
        val todayNumber2 = preferenceHelper?.getInt("pref_key_today_number2", 0) ?: 0
        val todayNumber3 = preferenceHelper?.getInt("pref_key_today_number3", 0) ?: 0
        // Only positive values prefill an input, so a stored 0 or a negative number leaves the
        // field empty.
        if (todayNumber1 > 0) {
            todayNumber1Input?.setText(todayNumber1.toString())
        }
        if (todayNumber2 > 0) {
            todayNumber2Input?.setText(todayNumber2.toString())
        }
        if (todayNumber3 > 0) {
            todayNumber3Input?.setText(todayNumber3.toString())
        }


        saveButton = findViewById(R.id.save_btn)
        preferenceHelper = PreferenceHelper(this)

        saveButton?.setOnClickListener {
            saveScores()
        }

        // 返回按钮事件
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }

    private fun saveScores() {
        // Empty, non-numeric or out-of-range text, e.g. 3000000000, fails toIntOrNull and is saved
        // as 0; a null input turns into the string null and is also saved as 0.
        val todayNumber1 = todayNumber1Input?.text.toString().toIntOrNull() ?: 0
        val todayNumber2 = todayNumber2Input?.text.toString().toIntOrNull() ?: 0
        val todayNumber3 = todayNumber3Input?.text.toString().toIntOrNull() ?: 0

        // All three keys are written on each save, overwriting the earlier values.
        preferenceHelper?.putInt("pref_key_today_number1", todayNumber1)
        preferenceHelper?.putInt("pref_key_today_number2", todayNumber2)
        preferenceHelper?.putInt("pref_key_today_number3", todayNumber3)

        Toast.makeText(this, "今天目标已保存", Toast.LENGTH_SHORT).show()
        // Closing right after saving returns to the previous screen.
        finish()
    }
}
