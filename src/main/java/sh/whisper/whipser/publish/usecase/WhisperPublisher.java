/*
 * Turns drafts into stored whisper publications and manages how long they are kept. publish runs a
 * WhisperPublishTask for the draft and then WhisperPublishCallback, which queues a
 * PublishWhisperJob. buildPublication copies the draft's fields, crops and scales its bitmap,
 * writes the image into ImageManager's persistent disk cache and saves the row. clearPublished
 * later removes finished publications older than a day, together with their image files. The
 * store, the job manager and ImageManager are injected in the constructor and used by every step.
 */
package sh.whisper.whipser.publish.usecase;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.path.android.jobqueue.JobManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.create.model.Draft;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.publish.model.Feed;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.CollectionUtils;
import unnamed.ExceptionHelper;
import unnamed.FileUtils;
import unnamed.ImageTransform;
import unnamed.Logger;
import unnamed.Result;

public class WhisperPublisher {
    @Inject
    PublishStore publishStore;
    @Inject
    JobManager jobManager;
    @Inject
    ImageManager lazyImageManager;

    public WhisperPublisher() {
        WApplication.inject(this);
    }

    public Result<WhisperPublication> loadPublication(final Long id) {
        return Result.call(new WhisperPublicationLoader(WhisperPublisher.this, id));
    }

    public Result<WhisperPublication> publish(Draft draft) {
        return Result.call(new WhisperPublishTask(WhisperPublisher.this, draft))
                .continueWith(new WhisperPublishCallback(WhisperPublisher.this));
    }

    /**
     * Order matters: the image goes into the disk cache before the row is saved, so the stored
     * imagePath names a file already written. Any failure along the way, including a null crop, is
     * logged and rethrown wrapped.
     */
    final WhisperPublication buildPublication(Draft draft) throws Exception {
        WhisperPublication publication = createPublication(draft);

        try {
            Bitmap bitmap = cropBitmap(draft);
            if (bitmap == null) {
                throw new RuntimeException("Process image error");
            }
            // A random UUID key gives each publication its own cache entry.
            String imgKey = String.valueOf(UUID.randomUUID().toString());
            lazyImageManager.getPersistentImage().putBitmap(imgKey, bitmap);
            publication.imagePath = lazyImageManager.getPersistentImage().getFile(imgKey).getAbsolutePath();
            // persistence
            publishStore.saveWhisperPublication(publication);
            return publication;
        } catch (Throwable throwable) {
            Logger.debugWithError(WhisperPublisher.class.getName(), "Process image error", throwable);
            throw ExceptionHelper.wrap(throwable, "Process image error");
        }
    }

    private Bitmap cropBitmap(Draft draft) {
        Rect rect = draft.cropRect;
        // The width is fixed at 600 and the height keeps the crop's aspect ratio using integer
        // division; a 400x300 crop gives 600*300/400 = 450. A crop width of 0 throws
        // ArithmeticException.
        int scaledHeight = 600 * rect.height() / rect.width();
        return ImageTransform.cropAndScale(draft.bitmap, draft.convertedWidth, draft.convertedHeight, draft.cropRect, 600, scaledHeight);
    }

    public void clearPublished() {
        List<WhisperPublication> pubList = publishStore.findPublished();
        if (pubList.isEmpty()) {
            return;
        }
        // keepTime is now minus one calendar day. A publication is deleted when publishedAt is
        // missing or earlier than that; for example, one published 30 hours ago is removed and one
        // published 2 hours ago is kept.
        Calendar keepIfAfterTimestamp = Calendar.getInstance();
        keepIfAfterTimestamp.add(Calendar.DAY_OF_MONTH, -1);
        Date keepTime = keepIfAfterTimestamp.getTime();
        for (WhisperPublication publication : pubList) {
            Date publishedAt = publication.publishedAt;
            if (null == publishedAt || keepTime.after(publishedAt)) {
                Logger.verbose(WhisperPublisher.class.getName(), String.format("cleared %s", publication));
                deletePublication(publication);
            }
        }
    }

    /**
     * The image file is removed first, then the row; the result of neither delete is checked.
     */
    public void deletePublication(WhisperPublication publication) {
        if (null != publication.imagePath) {
            FileUtils.delete(new File(publication.imagePath));
        }
        publishStore.deleteWhisperPublication(publication._id);
    }

    private WhisperPublication createPublication(Draft draft) {
        WhisperPublication publication = new WhisperPublication();
        publication.text = draft.text;
        publication.longitude = draft.longitude;
        publication.latitude = draft.latitude;
        publication.geoTitle = draft.geoTitle;
        publication.fontType = draft.fontType;
        publication.searchTerm = draft.searchTerm;
        publication.source = draft.source;
        publication.createdAt = new Date();

        publication.city = draft.city;
        publication.district = draft.district;

        publication.selectedImage = draft.selectedImage;
        publication.selectedImageUrl = draft.selectedImageUrl;

        publication.nickname = draft.nickname;

        // feeds stays unset when the draft has no feeds. Otherwise each group becomes a Feed
        // holding its feed type and its feed id or id.
        if (!CollectionUtils.isEmpty(draft.feeds)) {
            ArrayList<Feed> feedArrayList = new ArrayList<>();
            for (Group group : draft.feeds) {
                Feed feed = new Feed();
                feed.feedType = group.getFeedType();
                feed.id = group.getFeedIdOrId();
                feedArrayList.add(feed);
            }
            publication.feeds = feedArrayList;
        }

        // A new publication starts at step INIT with createdAt set to now, the column the window
        // queries in PublishStore filter on.
        publication.step = WhisperPublication.Step.INIT;
        return publication;
    }
}
