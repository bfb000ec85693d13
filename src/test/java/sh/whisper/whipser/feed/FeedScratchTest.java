package sh.whisper.whipser.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.alibaba.fastjson.JSON;
import org.junit.Test;
import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

public class FeedScratchTest extends AppHarness {
    @Test
    public void scratch() throws Exception {
        User me = newUser(1);
        String other = StandInServer.addUser("作者", 2).getString("uid");
        String w1 = StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"秘密1\",\"geo_lat\":39.9,\"geo_lon\":116.4}"));
        Thread.sleep(5);
        String w2 = StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"秘密2\"}"));
        StandInServer.heart(other, w1);
        StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"回复一\",\"in_reply_to\":\"" + w1 + "\"}"));
        StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"回复二\",\"in_reply_to\":\"" + w1 + "\"}"));
        com.tencent.map.geolocation.TencentLocationManager.setLocation(new com.tencent.map.geolocation.TencentLocation(39.91, 116.41, "北京", "东城", new java.util.ArrayList<>()));
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.ds_list);
        try { await(() -> list.getAdapter().getCount() == 4); } finally { dump(list); }
        main.findViewById(R.id.tab_popular).performClick();
        advance(1000);
        dump(list);
        main.findViewById(R.id.tab_nearby).performClick();
        advance(1000);
        dump(list);
        System.out.println("EMPTYVIEW " + main.findViewById(R.id.twist_empty_view).isShown());
        main.findViewById(R.id.tab_latest).performClick();
        advance(1000);
        dump(list);
        list.getChildAt(1).findViewById(R.id.wimage).performClick();
        android.content.Intent in = nextStarted(main);
        System.out.println("NEXT " + in);
        sh.whisper.whipser.feed.activity.FeedBrowserActivity b = launch(sh.whisper.whipser.feed.activity.FeedBrowserActivity.class, in);
        advance(2000);
        System.out.println("BROWSER " + texts(b));
        tree(b.getWindow().getDecorView(), "");
    }
    static void dump(ListView list) {
        System.out.println("COUNT " + list.getAdapter().getCount() + " children " + list.getChildCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) { Object o = list.getAdapter().getItem(i); System.out.println("ITEM " + (o instanceof Whisper ? ((Whisper) o).getText() : o)); }
        for (int i = 0; i < list.getChildCount(); i++) { System.out.println("CHILD " + texts(list.getChildAt(i))); }
    }
    static void tree(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.ImageView ? " d=" + ((android.widget.ImageView) v).getDrawable() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
