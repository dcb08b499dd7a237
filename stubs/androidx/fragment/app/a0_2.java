// Stand-in for AndroidX's FragmentActivity (renamed).
package androidx.fragment.app;

public class a0_2 extends app.activity.BaseActivity {
}
