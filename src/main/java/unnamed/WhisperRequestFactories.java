/*
 * Interface of shared factory constants for whisper requests. Callers see each constant through
 * its declared type parameter, not the class of the factory behind it. For example,
 * whisperListFactory is a WhisperListFactory, which creates WhisperRequest objects, and
 * deleteWhisperFactory is a WhisperDetailFactory, which creates DeleteWhisperRequest objects.
 */
package unnamed;

public interface WhisperRequestFactories {
    RequestFactory<WhisperRequest> whisperListFactory = new WhisperListFactory();
    RequestFactory<AddWhisperRequest> addWhisperFactory = new ReplyRequestFactory();
    RequestFactory<UploadWhisperRequest> uploadWhisperFactory = new UploadRequestFactory();
    RequestFactory<MeWhispersScrollRequest> meWhispersScrollFactory = new NearbyRequestFactory();
    RequestFactory<NearbyWhispersRequest> nearbyWhispersFactory = new PopularRequestFactory();
    RequestFactory<PopularWhispersRequest> popularWhispersFactory = new LatestRequestFactory();
    RequestFactory<LatestWhispersRequest> latestWhispersFactory = new MeRequestFactory();
    RequestFactory<RepliesRequest> repliesFactory = new RepliesRequestFactory();
    RequestFactory<MeWhispersRequest> meWhispersFactory = new MeTwoRequestFactory();
    RequestFactory<MeTwoWhisperRequest> meTwoWhisperFactory = new WhisperFeedFactory();
    RequestFactory<DeleteWhisperRequest> deleteWhisperFactory = new WhisperDetailFactory();
    RequestFactory<FlagWhisperRequest> flagWhisperFactory = new FlagRequestFactory();
    RequestFactory<MarkViewedRequest> markViewedFactory = new MarkViewedRequestFactory();
}
