/*
 * POST form request to user/settings whose body holds the uid, the setting type and its value.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

public class UserSettingsRequest extends FormRequest {
    private String uid;
    private String settingType;
    /**
     * A primitive, so a value never set is sent as false.
     */
    private boolean settingValue;

    public UserSettingsRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected void populateForm(FormEncodingBuilder builder) {
        // The boolean is written as the literal strings true or false; setSettingValue(true) sends
        // value=true.
        builder.add("uid", uid)
                .add("type", settingType)
                .add("value", settingValue ? "true" : "false");
    }

    public UserSettingsRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public UserSettingsRequest setSettingType(String settingType) {
        this.settingType = settingType;
        return this;
    }

    public UserSettingsRequest setSettingValue(boolean settingValue) {
        this.settingValue = settingValue;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("user").appendPath("settings");
    }
}
