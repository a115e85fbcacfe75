package example;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sud.op.runtime.hub.widget.SUDOPLoadingView;
import testing.TestHost;

/** Runs the example: the stand-in server, ExampleActivity launched, the main looper until the game starts or fails. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunTest {

    @Test
    public void hostAppStartsAGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                .putExtra("init_url", TestHost.server().initUrl());
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
        TestHost.runUntil(() -> activity.result != null);
        if (!activity.result.startsWith("success")) {
            fail(activity.result);
        }
        TestHost.runUntil(() -> activity.gameView.getChildCount() == 1
                && !(activity.gameView.getChildAt(0) instanceof SUDOPLoadingView));
        System.out.println("views:");
        print(activity.layout, "  ");
    }

    static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
