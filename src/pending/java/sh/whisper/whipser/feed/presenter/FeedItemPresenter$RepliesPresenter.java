package sh.whisper.whipser.feed.presenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.PreviewUtils;

public class FeedItemPresenter$RepliesPresenter extends ListPresenter<Reply> {
	final FeedItemPresenter itemPresenter;

	public FeedItemPresenter$RepliesPresenter(final FeedItemPresenter itemPresenter) {
		super();
		this.itemPresenter = itemPresenter;
	}

	/**
	 * Reports whether a preview reply appears among the first maxIdx items. A maxIdx of 0 or less
	 * still checks the first item.
	 */
	public boolean hasPreviewWithin(final int maxIdx) {
		int i = 0;
		for (final Reply reply : this.getItems()) {
			if (PreviewUtils.isPreviewId(reply.getWid())) {
				return true;
			}
			++i;
			if (i >= maxIdx) {
				break;
			}
		}

		return false;
	}

	public void addReply(final Reply reply) {
		this.getItems().add(reply);
		// Bumps the card's reply count and publishes it so the parent and views see the new total.
		itemPresenter.whisperCardPresenter.getItem().setRepliesCount(itemPresenter.whisperCardPresenter.getRepliesCount() + 1);
		itemPresenter.whisperCardPresenter.publish("repliesCount");
		this.publish("items");
	}

	public void loadReplies() {
		this.subscribeItems(new RepliesLoader(this));
	}

	/**
	 * Replaces the list with freshly loaded items but keeps the trailing preview replies that are
	 * not yet in them. For example, with [a, b, p1, p2], where p1 and p2 are previews, oldest is
	 * 2. If items hold a and b, p1 and p2 are appended unless their resolved wid is already
	 * present.
	 */
	final void mergeReplies(final List<Reply> items) {
		final List<Reply> repliesHave = this.getItems();
		final int initial = repliesHave.size();

		int oldest = initial;
		// Walks back from the end and stops at the first non-preview, so only a contiguous tail of
		// previews counts.
		for (int i = oldest - 1; i >= 0; --i) {
			final Reply reply = repliesHave.get(i);
			if (PreviewUtils.isPreviewId(reply.getWid())) {
				oldest = i;
			} else {
				break;
			}
		}
		final boolean havePreviews = oldest < initial;
		final int merged = items.size();
		// Previews are kept only when the loaded list is at least as long as the non-preview
		// prefix.
		if (havePreviews && oldest <= merged) {
			final Set<String> realIds = new HashSet();
			for (final Reply r : items) {
				realIds.add(r.getWid());
			}

			final List<Reply> reallyNew = repliesHave.subList(oldest, initial);
			for (final Reply reply : reallyNew) {
				// A preview's wid is mapped through publishStore to its real wid before the
				// duplicate check.
				final String replyWid = itemPresenter.publishStore.resolveWid(reply.getWid());
				if (!realIds.contains(replyWid)) {
					items.add(reply);
				}
			}
		}

		this.setItems(items);
	}

	public void loadInitialReplies() {
		this.subscribeItems(new RepliesInitialLoader(this));
	}

	@Override
	public void incrementLoading() {
		if (this.getHasMore()) {
			final int offset = this.getItems().size();
			// Requests enough items to reach the next multiple of 100. For example, an offset of
			// 230 gives a limit of 70, and an offset of 200 gives a limit of 100.
			final int limit = 100 - offset % 100;
			this.subscribeItems(new RepliesPageLoader(this, offset, limit));
		}
	}
}
