package sh.whisper.whipser.more.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sh.whisper.whipser.settings.fragment.PushSwitchRevertTest.await;
import static sh.whisper.whipser.settings.fragment.PushSwitchRevertTest.newUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.whisper.whipser.R;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;
import unnamed.NicknameBinder;

/**
 * A nickname has at most 8 characters; an unchanged one is not sent, a blank one is refused by the
 * server and the old one stays, a new one is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameValidationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8090);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void nicknameRules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final User user = newUser();
        final String nickname = user.nickname;
        View profile = LayoutInflater.from(context).inflate(R.layout.more_fragment_layout, null).findViewById(R.id.profile_image);
        final NicknamePresenter presenter = new NicknamePresenter();
        presenter.setNickname(nickname);
        new NicknameBinder(context, profile, presenter, user).bind();
        final EditText input = (EditText) profile.findViewById(R.id.nickname_input);
        assertEquals(nickname, input.getText().toString());

        input.setText("一二三四五六七八九十");
        assertEquals("一二三四五六七八", input.getText().toString());

        input.setText(nickname);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(input.isEnabled());
        assertFalse(presenter.getLoading());

        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(input.isEnabled());
        await(input::isEnabled);
        assertEquals(nickname, presenter.getNickname());
        assertEquals(nickname, StandInServer.record(user.uid).getString("nickname"));

        input.setText("小雨");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(input::isEnabled);
        assertEquals("小雨", presenter.getNickname());
        assertEquals("小雨", UserLocator.getInstance().getUser().nickname);
        assertEquals("小雨", StandInServer.record(user.uid).getString("nickname"));
    }
}
