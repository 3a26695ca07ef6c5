package base

import androidx.appcompat.app.AppCompatActivity
import screens.Host

/** The plain base of the app's screens. */
open class BaseActivity : AppCompatActivity(), Host
