package jaltezo.catwalksinphone.catinphone;

import android.app.Application;

import com.a.a.b.f_2;
import com.a.a.b.g_2;

public class Ghost_Universal_Loaders extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Global one-time setup of the g_2 loader singleton; ShareActivity calls g_2.a() and
        // relies on this having run at application start. The 10 * 1024 * 1024 argument is
        // 10,485,760 bytes.
        g_2.a().a(
                new com.a.a.b.j(
                        getApplicationContext())
                        .a(5)
                        .b(4)
                        .a()
                        .a(new com.a.a.a.b.a.d())
                        .a(new com.a.a.a.b.a.b(10 * 1024 * 1024))
                        .a(new com.a.a.a.a.b.b())
                        .a(
                                new f_2()
                                        .a(R.drawable.ic_loader)
                                        .a()
                                        .b()
                                        .a(com.a.a.b.a.e.EXACTLY)
                                        .c()).b());
    }
}
