/*
 * Interface of shared factory constants for user requests; the type parameter of each constant
 * names the request its factory creates, so callers reach a typed factory without creating one.
 */
package unnamed;

public interface UserRequestFactories {
    RequestFactory<UserVerifyRequest> userVerifyFactory = new UserVerifyFactory();
    RequestFactory<NewUserRequest> newUserFactory = new NewUserFactory();
    RequestFactory<UpdateNicknameRequest> updateNicknameFactory = new UpdateNicknameFactory();
    RequestFactory<TokenRequest> tokenRegisterFactory = new TokenRegisterFactory();
    RequestFactory<UserSettingsRequest> settingsFactory = new SettingsFactory();
    RequestFactory<UserActivityRequest> activityFactory = new ActivityFactory();
    RequestFactory<RandomNicknameRequest> randomNicknameFactory = new RandomNicknameFactory();
    RequestFactory<FeedsRequest> feedsFactory = new FeedsFactory();
    RequestFactory<SuggestFeedsRequest> suggestFeedsFactory = new SuggestFeedsFactory();
}
