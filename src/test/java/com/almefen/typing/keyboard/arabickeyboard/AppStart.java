package com.almefen.typing.keyboard.arabickeyboard;

import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): ApplicationClass starts as the manifest says, then the activity
 * or service named by -Dstart (default MainActivity) starts; its window is drawn to a PNG whose
 * path is printed, then the texts on screen are printed. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // -Dstart may be a simple or a fully qualified name. find tries the packages in a fixed
        // order.
        String name = System.getProperty("start", "MainActivity");
        // The translator's service is the stand-in server of stubs/, on this machine.
        translate.TranslateStubServer server = translate.TranslateStubServer.start();
        // Set before any class is looked up or started, so the translator reads the stub server's
        // address.
        System.setProperty(com.almefen.typing.keyboard.arabickeyboard.Model.Translator.BASE_URL_PROPERTY, server.baseUrl());
        Class<?> type = find(name);
        // The manifest's content providers (Picasso's, the process lifecycle's), as Android
        // installs them when the process starts.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // Each provider is installed under the manifest's authority. A class missing from the
            // classpath throws and stops the run.
            Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        View root;
        if (InputMethodService.class.isAssignableFrom(type)) {
            InputMethodService service = (InputMethodService) Robolectric.buildService((Class<? extends Service>) type).create().get();
            root = service.onCreateInputView();
            // The view onCreateInputView built is placed in the service's window before it is
            // measured.
            service.setInputView(root);
        } else {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
            ShadowLooper.idleMainLooper();
            root = activity.getWindow().getDecorView();
        }
        ShadowLooper.idleMainLooper();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        // An activity fills the screen; the keyboard's view takes the height it needs.
        boolean service = InputMethodService.class.isAssignableFrom(type);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), service
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        int height = root.getMeasuredHeight();
        root.layout(0, 0, width, height);
        // The white fill goes down before drawing, so transparent areas come out white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative to the working directory, with one file per class name, overwritten
        // on each run.
        File png = new File("target/start/" + type.getSimpleName() + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png);
        System.out.println("Texts on screen:");
        printTexts(root);
        server.stop();
    }

    private static Class<?> find(String name) throws ClassNotFoundException {
        String base = "com.almefen.typing.keyboard.arabickeyboard.";
        // The name is tried as given first, then under the base package, view.activity and
        // services. The first class that loads wins.
        for (String candidate : new String[]{name, base + name, base + "view.activity." + name, base + "services." + name}) {
            try {
                return Class.forName(candidate);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static void printTexts(View view) {
        // Views that are hidden or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, indented by two spaces, in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
