package qo

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that host Flutter screens or their own fragment stacks (BaseFlutterActivity,
 * ProductActivity, StoreActivity); their fields are injected by the app's activity callback.
 */
abstract class BaseActivity2 : AppCompatActivity()
