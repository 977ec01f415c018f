/*
 * Turns incoming Firebase Cloud Messaging data messages into user-facing notifications. Each
 * message is first offered to the foreground handler. Then title, body and subtitle are resolved
 * from translation JSON in the data map, with fallbacks to plain fields. The "type" key picks the
 * branch: announcements launch a coroutine job that builds a spotlight notification, and every
 * other type posts an order notification with a drawn order-number image, an optional per-order
 * group summary and a background storing job. Small helpers below supply the channel, factory,
 * translator, sound, tap intent and the user's chat-sound setting.
 */
package com.instabug.library;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;
import com.eltara.k.customer.notifications.NotificationIntentService;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.core.content.res.ResourcesCompat;

/**
 * Receives messages from Firebase
 */
public abstract class cb3 extends FirebaseMessagingService {

	// notification factory
	public NotificationFactory A;
	// foreground notification handler
	public ForegroundNotificationHandler w;
	// order number image generator
	public bo2 x;
	// notification field translator
	public NotificationFieldTranslator y;
	// user repository
	public UserRepository z;

	@Override
	public void onCreate() {
		// Injection runs before super.onCreate, so the fields above are filled before any message
		// can arrive; the accessors and checks below throw UninitializedPropertyAccessException if
		// they were not.
		dagger.android.AndroidInjection.inject(this);
		super.onCreate();
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Logger.verbose("BUSINESS", "From: ", remoteMessage.getFrom());

		// Give the foreground notification handler the chance to handle it
		ForegroundNotificationHandler foregroundNotificationHandler =
				this.w;

		// Kotlin lateinit guard: an uninjected handler fails here by name instead of with a null
		// dereference later.
		if (foregroundNotificationHandler == null) {
			Intrinsics.throwUninitializedPropertyAccessException("foregroundNotificationHandler");
			throw null;
		}

		// R is called for every message before the handled check, so it also runs for messages
		// that the handler then swallows.
		foregroundNotificationHandler.R(remoteMessage);

		// When i reports the message as handled, nothing is shown or stored for it.
		if (foregroundNotificationHandler.i(remoteMessage)) {
			Logger.debug("BUSINESS", "foregroundNotificationHandler handled notification, not showing it");
			return;
		}

		// Title can be made up from translation object, so we need to read it
		String title = null;
		{
			// The raw "title_translation" value goes through the translator's j, and a null result
			// skips translation. Otherwise the JSON is parsed into a TranslationApiObject, each
			// parameter is copied into an x44.a under the same key, and the key and parameters go
			// to the translator's c.b to produce the text.
			String titleTranslation = remoteMessage.getData().get("title_translation");
			if (titleTranslation != null) {
				String titleJson =
						g().j(titleTranslation);
				if (titleJson != null) {
					GsonParser gson = g().b;
					TranslationApiObject translationApiObject = gson.fromJson(titleJson, TranslationApiObject.class);

					Map translations = null;

					{
						Map<String, TranslationApiObject.TranslationApiEntry> apiTranslations =
								translationApiObject.getParameters();
						if (apiTranslations != null) {
							ArrayList<Pair> entries = new ArrayList<>(apiTranslations.size());
							for (Map.Entry<String, TranslationApiObject.TranslationApiEntry> apiObject : apiTranslations.entrySet()) {
								TranslationApiObject.TranslationApiEntry apiEntry = apiObject.getValue();
								entries.add(new Pair(apiObject.getKey(),
										new x44.a(
												apiEntry.getValue(),
												apiEntry.getType(),
												apiEntry.getTranslationKey()
										)));
							}
							translations = kotlin.collections.MapsKt.toMap((Iterable) entries);
						}
					}

					// A payload without parameters reaches x44 with an empty map rather than null.
					if (translations == null) {
						translations = kotlin.collections.MapsKt.emptyMap();
					}

					x44 translationObject = new x44(
							translationApiObject.getTranslationKey(),
							translations
					);

					title = g().c.b(translationObject);
				}
			}
		}

		// Falls back to the title in the notification block when there was no translation or it
		// resolved to null; the title may still end up null.
		if (title == null) {
			RemoteMessage.Notification remoteNotification;
			remoteNotification = remoteMessage.getNotification();
			title = remoteNotification == null ? null : remoteNotification.getTitle();
		}

		// Body can be made up from a list of translation objects, so we also need to read it
		String body = null;
		{
			// The body works on a JSON list: each element is translated like the title, null
			// results are dropped and the rest are joined with newlines, so elements giving
			// "Ready" and "Table 4" yield "Ready\nTable 4".
			String bodyTranslations = remoteMessage.getData().get("body_translations");
			if (bodyTranslations != null) {
				String bodysJson =
						g().j(bodyTranslations);
				if (bodysJson != null) {
					GsonParser gson = g().b;
					ArrayList bodysApiObjects = gson.fromJson(bodysJson,
							x72.class);

					List<String> translatedMessages = new ArrayList<>();
					for (TranslationApiObject translationApiObject : (ArrayList<TranslationApiObject>) bodysApiObjects) {
						// Entries without a translation are skipped
						Map translations = null;

						{
							Map<String, TranslationApiObject.TranslationApiEntry> apiTranslations =
									translationApiObject.getParameters();
							if (apiTranslations != null) {
								ArrayList<Pair> entries = new ArrayList<>(apiTranslations.size());
								for (Map.Entry<String, TranslationApiObject.TranslationApiEntry> apiObject : apiTranslations.entrySet()) {
									TranslationApiObject.TranslationApiEntry apiEntry = apiObject.getValue();
									entries.add(new Pair(apiObject.getKey(),
											new x44.a(
													apiEntry.getValue(),
													apiEntry.getType(),
													apiEntry.getTranslationKey()
											)));
								}
								translations = kotlin.collections.MapsKt.toMap((Iterable) entries);
							}
						}

						if (translations == null) {
							translations = kotlin.collections.MapsKt.emptyMap();
						}

						x44 translationObject = new x44(
								translationApiObject.getTranslationKey(),
								translations
						);

						String translatedMessage =
							g().c.b(translationObject);
						if (translatedMessage != null) {
							translatedMessages.add(translatedMessage);
						}
					}

					// A limit of -1 never truncates, so the "..." marker never applies; if no
					// element translated, or all are blank, nullIfBlank turns the join into null
					// so the fallbacks below run.
					body = ExtensionKt.nullIfBlank(kotlin.collections.CollectionsKt.joinToString(translatedMessages, "\n", "", "", -1, "...", null));
				}
			}
		}

		// Fallback order for the body: the translated list, then the "non_translatable_body" data
		// field, then the notification block's body.
		if (body == null) {
			body = remoteMessage.getData().get("non_translatable_body");
		}

		if (body == null) {
			RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
			body = remoteNotification == null ? null : remoteNotification.getBody();
		}

		Logger.debug("BUSINESS", "Notification title: " + title);
		Logger.debug("BUSINESS", "Notification body: " + body);

		// A message without a "type" key is treated as an order notification.
		String type = remoteMessage.getData().get("type");
		if (type == null) {
			type = "new_order";
		}

		// The cast ties this class to CustomerFirebaseMessagingService; any other subclass fails
		// here with ClassCastException.
		CustomerFirebaseMessagingService thiz = (CustomerFirebaseMessagingService) this;

		if (Intrinsics.areEqual(type, "new_announcement")) {
			// An announcement without a body is dropped without a log.
			if (body != null) {
				String announcementId = remoteMessage.getData().get("announcement_id");

				AnnouncementRepository announcementRepository = thiz.announcementRepository;
				if (announcementRepository == null) {
					Intrinsics.throwUninitializedPropertyAccessException("announcementRepository");
					throw null;
				}

				boolean previouslyDismissed = false;
				{
					// The announcement id is checked against the current value of the spotlight
					// messages LiveData; a null value counts as no match, so the notification is
					// shown.
					List<Announcement> dismissedAnnouncements = announcementRepository.getSpotlightMessages().getValue();
					if (dismissedAnnouncements != null) {
						for (Announcement dismissedAnnouncement : dismissedAnnouncements) {
							if (Intrinsics.areEqual(dismissedAnnouncement.getId(), announcementId)) {
								previouslyDismissed = true;
								break;
							}
						}
					}
				}

				if (previouslyDismissed) {
					Logger.verbose("BUSINESS", "No need to show spotlight notification, spotlight was dismissed before");
				} else {
					// The notification id is the announcement id's hash, so a repeated
					// announcement replaces its earlier notification; without an "announcement_id"
					// nothing is shown.
					Integer notificationId = announcementId != null ? announcementId.hashCode() : null;

					if (notificationId != null) {
						if (title == null) {
							StringResolver strings = thiz.strings;
							if (strings == null) {
								Intrinsics.throwUninitializedPropertyAccessException("strings");
								throw null;
							}
							// A missing title falls back to a localized default from resources.
							title = strings.formatString(R.string.common_spotlightCard_title_dispatch);
						}
						String imageId = remoteMessage.getData().get("announcement_image_id");
						// A blank image id is treated as absent.
						if (imageId != null && !ExtensionKt.isNotNullOrBlank(imageId)) {
							imageId = null;
						}

						String iconType = remoteMessage.getData().get("announcement_icon_type");
						AnnouncementIconType iconTypeSafe = null;
						if (iconType != null && ExtensionKt.isNotNullOrBlank(iconType)) {
							try {
								// Icon names are matched by upper-casing them with the default
								// locale; a blank or unknown name leaves null, which becomes
								// LOUDSPEAKER below.
								iconTypeSafe = AnnouncementIconType.valueOf(((String)iconType).toUpperCase());
							} catch (Exception e) {
								// stay with null
							}
						}

						if (iconTypeSafe == null) {
							iconTypeSafe = AnnouncementIconType.LOUDSPEAKER;
						}

						long sendTime = System.currentTimeMillis();

						la info = thiz.e(type);

						// The request code folds the time to an int as Long.hashCode does (low 32
						// bits XOR high 32 bits) and adds one, so taps on announcements posted at
						// different milliseconds get separate PendingIntents.
						final PendingIntent pendingIntent = thiz.i(
								lu1.v(remoteMessage.getData()),
								(int) (sendTime ^ sendTime >>> 32) + 1
						);

						// The lambda below can only capture effectively final locals, hence these
						// copies.
						final String jobTitle = title;
						final String jobBody = body;
						final String jobType = type;
						final AnnouncementIconType jobIconType = iconTypeSafe;
						final String jobImageId = imageId;
						kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> notificationJob =
								(scope, continuation) -> AnnouncementNotificationJobKt.announcementNotificationJob(
								thiz,
								jobIconType,
								jobImageId,
								notificationId,
								jobTitle,
								jobBody,
								jobType,
								pendingIntent,
								info,
								continuation
						);

						CoroutineHelper coroutineHelper = thiz.coroutineHelper;
						if (coroutineHelper == null) {
							Intrinsics.throwUninitializedPropertyAccessException("coroutineHelper");
							throw null;
						}

						// The job runs asynchronously in the helper's scope, so this method
						// returns before the announcement notification is built.
						kotlinx.coroutines.BuildersKt.launch(
								coroutineHelper.scope(),
								kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
								kotlinx.coroutines.CoroutineStart.DEFAULT,
								notificationJob
						);
					}
				}
			}
		} else {
			// Get meta data of the notification to store it in the DB
			String orderId = remoteMessage.getData().get("order_id");

			// Order messages need both "order_id" and "site_id"; if either is missing, nothing is
			// shown or stored.
			if (orderId != null) {
				String orderSiteId = remoteMessage.getData().get("site_id");
				if (orderSiteId != null) {
					String orderBuyerId = remoteMessage.getData().get("ordered_by_user_id");
					String orderMessageId = remoteMessage.getData().get("chat_message_id");
					String startLocalDateTime = remoteMessage.getData().get("order_local_start_time");
					// The start time must be ISO-8601 local date-time text; parse throws on
					// anything else, and nothing here catches it, so handling of the message
					// stops.
					org.threeten.bp.LocalDateTime orderStartTime = startLocalDateTime == null ? null : org.threeten.bp.LocalDateTime.parse(startLocalDateTime);
					String orderStateApi = remoteMessage.getData().get("order_status");
					// An empty status counts as absent. Names that do not match an OrderState constant
					// leave the state null.
					if (!ExtensionKt.isNotNullOrBlank(orderStateApi)) {
						orderStateApi = null;
					}

					OrderState orderState = null;

					if (orderStateApi != null) {
						try {
							// Locale.ROOT keeps upper-casing independent of the device language,
							// which matters for letters such as the Turkish dotless i.
							orderState = OrderState.valueOf(((String)orderStateApi).toUpperCase(Locale.ROOT));
						} catch (Exception e) {
							// stay with null
						}
					}

					String subText = null;
					{
						// The subtitle takes the same translation path as the title but has no
						// fallback, so it stays null when absent or untranslated.
						String subTextTranslation = remoteMessage.getData().get("subtitle_translation");
						if (subTextTranslation != null) {
							String subTextJson =
									thiz.g().j(subTextTranslation);
							if (subTextJson != null) {
								GsonParser gson = thiz.g().b;
								TranslationApiObject translationApiObject = gson.fromJson(
										subTextJson,
										TranslationApiObject.class
								);

								Map translations = null;

								{
									Map<String, TranslationApiObject.TranslationApiEntry> apiTranslations =
											translationApiObject.getParameters();
									if (apiTranslations != null) {
										ArrayList<Pair> entries = new ArrayList<>(apiTranslations.size());
										for (Map.Entry<String, TranslationApiObject.TranslationApiEntry> apiObject : apiTranslations.entrySet()) {
											TranslationApiObject.TranslationApiEntry apiEntry = apiObject.getValue();
											entries.add(new Pair(apiObject.getKey(),
													new x44.a(
															apiEntry.getValue(),
															apiEntry.getType(),
															apiEntry.getTranslationKey()
													)));
										}
										translations = kotlin.collections.MapsKt.toMap((Iterable) entries);
									}
								}

								if (translations == null) {
									translations = kotlin.collections.MapsKt.emptyMap();
								}

								x44 translationObject = new x44(
										translationApiObject.getTranslationKey(),
										translations
								);

								subText = thiz.g().c.b(translationObject);
							}
						}
					}

					String orderName = remoteMessage.getData().get("order_no");
					if (orderName == null) {
						// Orders without "order_no" show the placeholder "#---".
						orderName = "#---";
					}


					long postTime = System.currentTimeMillis();
					// Every per-message id comes from one folded timestamp G: content intent G+1,
					// delete intent G+2, summary delete intent G+3 and notification id G+4, so G =
					// 1000 gives 1001, 1002, 1003 and 1004. The request codes must differ because
					// PendingIntents that differ only in extras count as the same one.
					int groupId = (int) (postTime ^ postTime >>> 32);
					int deleteActionRequestCode = groupId + 2;
					int summaryGroupBuilderId = groupId + 3;
					int notificationId = groupId + 4;

					Bundle extras = lu1.v(remoteMessage.getData());

					PendingIntent contentIntent = thiz.i(extras, groupId + 1);

					bo2 orderNumberImageGenerator = thiz.x;
					if (orderNumberImageGenerator == null) {
						Intrinsics.throwUninitializedPropertyAccessException("orderNumberImageGenerator");
						throw null;
					}

					Pair numberPair = null;

					{
						// Splits the order number into at most two lines; slice bounds are
						// inclusive. Up to 5 characters stay on one line, 6–7 split after 4
						// ("#123456" → "#123" / "456") and 8–9 split after 5. Longer numbers keep
						// 5 characters, then 3 more plus "..", so "#12345678901" → "#1234" /
						// "567..".
						if (orderName.length() <= 5) {
							numberPair = new Pair<>(orderName, null);
						} else if (orderName.length() <= 7) {
							numberPair = new Pair<>(
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(0, 3)),
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(4, orderName.length() - 1))
							);
						} else if (orderName.length() <= 9) {
							numberPair = new Pair<>(
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(0, 4)),
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(5, orderName.length() - 1))
							);
						} else {
							numberPair = new Pair<>(
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(0, 4)),
									kotlin.text.StringsKt.slice(orderName, new kotlin.ranges.IntRange(5, 7))
											+ ".."
							);
						}
					}

					Bitmap image = null;

					{
						// The background drawable fixes the bitmap size; when it cannot be loaded,
						// no image is attached.
						Drawable drawable = androidx.core.content.ContextCompat.getDrawable(
								orderNumberImageGenerator.a,
								R.drawable.ic_bg_image_order_number
						);
						if (drawable != null) {
							Bitmap bitmap = Bitmap.createBitmap(
									drawable.getIntrinsicWidth(),
									drawable.getIntrinsicHeight(),
									Bitmap.Config.ARGB_8888
							);

							Canvas canvas = new Canvas(bitmap);
							// The drawable is stretched over the whole bitmap before the text is
							// drawn on top of it.
							drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
							drawable.draw(canvas);

							// draw bg number font inside bitmap with default style
							Typeface typeface = ResourcesCompat.getFont(
									orderNumberImageGenerator.a,
									R.font.dinc_ondensed_bold
							);
							Paint paint = new Paint();
							paint.setTypeface(typeface);
							paint.setColor(
									ResourcesCompat.getColor(
											orderNumberImageGenerator.a.getResources(),
											R.color.fontPrimaryDark,
											null
									)
							);
							paint.setTextSize(
									orderNumberImageGenerator.a.getResources()
											.getDimension(R.dimen.pushNotificationOrderNumberSize)
							);
							float lineSpacing = orderNumberImageGenerator.a.getResources()
									.getDimension(R.dimen.pushNotificationOrderNumberLineSpacing);

							String line1 = (String) numberPair.getFirst();
							String line2 = (String) numberPair.getSecond();

							// different line spacing to ensure horizontal and vertical centered text
							Point centeredDrawPoint = null;
							// Ascent is negative, so on a single line subtracting half of it puts
							// the baseline half a text height below the middle, centring the
							// glyphs. With two lines, the first baseline sits half a line spacing
							// above the middle. In both cases x centres the first line's measured
							// width.
							if (line2 == null || line2.length() == 0) {
								centeredDrawPoint = new Point(
										(int)(canvas.getWidth() / 2 - (paint.measureText(line1) / 2)),
										(int)(canvas.getHeight() / 2 - (paint.ascent() / 2))
								);
							} else {
								centeredDrawPoint = new Point(
										(int)(canvas.getWidth() / 2 - (paint.measureText(line1) / 2)),
										(int)(canvas.getHeight() / 2 - (lineSpacing / 2))
								);
							}
							canvas.drawText((String) numberPair.getFirst(), centeredDrawPoint.x, centeredDrawPoint.y, paint);

							// The second baseline lies one text height plus half the line spacing
							// below the middle. Its x is the first line's x moved right by the
							// width of the order name's first character.
							if (ExtensionKt.isNotNullOrBlank((CharSequence) numberPair.getSecond())) {
								// second line
								centeredDrawPoint = new Point(
										(int)(centeredDrawPoint.x
												+ paint.measureText(
												String.valueOf(orderName.charAt(0))
										)),
										(int)(
												(canvas.getHeight() / 2 - paint.ascent())
														+ lineSpacing / 2
										)
								);

								canvas.drawText(
										(String) numberPair.getSecond(), centeredDrawPoint.x, centeredDrawPoint.y, paint
								);
							}
							image = bitmap;
						}
					}

					// The sound comes from h, the same source e uses for the channel.
					final Uri sound = thiz.h(type);

					// Dismissing the notification starts NotificationIntentService with the
					// notification id and the message data.
					Intent intent = new Intent(thiz, NotificationIntentService.class);
					intent.putExtra("notification_id", notificationId);
					intent.putExtras(extras);
					PendingIntent deleteIntent = PendingIntent.getService(
							thiz,
							deleteActionRequestCode,
							intent,
							Build.VERSION.SDK_INT >= 23
									? PendingIntent.FLAG_IMMUTABLE
									: 0
					);

					ma notificationData = new ma(
							notificationId,
							title,
							body,
							subText,
							sound,
							image,
							contentIntent,
							deleteIntent,
							orderId
					);

					la channelInfo = thiz.e(type);

					NotificationFactory factory = thiz.f();
					// l receives the channel info before k receives the notification data together
					// with that same channel.
					factory.l(channelInfo);
					factory.k(notificationData, channelInfo);

					// In-memory record of the new notification, used here only to count and order
					// the group summary.
					final OrderNotification notification = new OrderNotification(
							0,
							notificationId,
							title,
							body,
							null,
							null,
							orderId,
							null, null, null, null, null, null, null);

					// A null LiveData value means nothing is loaded yet, and then no summary is
					// posted.
					List<OrderNotification> groupNotifications =
							thiz.getNotificationRepository().getAllNotifications().getValue();

					Set<OrderNotification> summaryNotifications;

					if (groupNotifications == null) {
						summaryNotifications = null;
					} else {
						ArrayList<OrderNotification> groupNotifications2 = new ArrayList<>();
						for (OrderNotification notification2 : groupNotifications) {
							// Only stored notifications for the same order that have both a system
							// title and a body count toward the group.
							if (Intrinsics.areEqual(notification2.getOrderId(), orderId) &&
									notification2.getSystemNotificationBody() != null &&
									notification2.getSystemNotificationTitle() != null) {
								groupNotifications2.add(notification2);
							}
						}

						Set<OrderNotification> groupNotificationSet = kotlin.collections.CollectionsKt.toSet(groupNotifications2);
						// With no earlier match the new notification stands alone and no summary
						// is posted; with two earlier matches the summary title counts three.
						if (groupNotificationSet.isEmpty()) {
							groupNotificationSet = null;
						}

						summaryNotifications = null;
						if (groupNotificationSet != null) {
							summaryNotifications = kotlin.collections.SetsKt.plus(
									groupNotificationSet,
									notification
							);
						}
					}

					if (summaryNotifications == null) {
						Logger.debug(
								"BUSINESS",
								"No more than 1 notification for order, not showing summary notification"
						);
					} else {
						String title2 = thiz.getString(
								R.string.kMapp_pushNotification_groupedTitle,
								// Because this is a String.format call
								String.valueOf(summaryNotifications.size())
						);

						Intent deleteIntent2 = new Intent(thiz, NotificationIntentService.class);
						deleteIntent2.putExtras(extras);
						PendingIntent pendingDeleteIntent = PendingIntent.getService(
								thiz,
								summaryGroupBuilderId,
								deleteIntent2,
								Build.VERSION.SDK_INT >= 23
										? PendingIntent.FLAG_IMMUTABLE
										: 0
						);

						// Builds a large notification that receives the collection of group objects
						NotificationCompat.InboxStyle groupBuilder = new NotificationCompat.InboxStyle();
						groupBuilder = groupBuilder.setBigContentTitle(title2);

						// Kotlin's Set plus keeps insertion order, so the last element is the new
						// record unless an equal one was already stored.
						OrderNotification newestNotification = kotlin.collections.CollectionsKt.last(summaryNotifications);
						String newestBody =
								newestNotification.getSystemNotificationTitle() + " " + newestNotification.getSystemNotificationBody();

						NotificationFactory factory2 = thiz.f();

						// The summary uses the order id as its group key and its hash as the
						// notification id, so each new message for an order replaces that order's
						// summary; GROUP_ALERT_CHILDREN keeps the summary itself silent.
						Notification groupNotification = new NotificationCompat.Builder(
								(Context)factory2.c,
								channelInfo.a
						)
								.setContentTitle(title2)
								.setContentText(newestBody)
								.setSmallIcon(R.drawable.ic_notification_small)
								.setStyle(groupBuilder)
								.setGroup(orderId)
								.setGroupSummary(true)
								.setSubText(subText)
								.setContentIntent(contentIntent)
								.setDeleteIntent(pendingDeleteIntent)
								.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
								.build();
						NotificationManagerCompat.from((Context)factory2.c)
								.notify(orderId.hashCode(), groupNotification);
					}

					Map<String, String> data = remoteMessage.getData();
					// Types flagged by b32 are only displayed, not stored; the notification was
					// already shown above either way.
					b32 messageType = b32.fromApiString(data.get("rsm_message_type"));

					if (b32.typeShouldBeIgnoredForUnreadIndicator(messageType)) {
						Logger.debug(
								"BUSINESS",
								"Notification for orderId " + orderId + " with orderMessageId" +
										orderMessageId + " not stored as " + messageType +
										" is ignored"
						);
					} else {
						StoreNotificationJob job = new StoreNotificationJob(
								thiz,
								orderSiteId,
								orderId,
								orderStartTime,
								orderState,
								orderMessageId,
								orderBuyerId,
								notificationId,
								body,
								title,
								data
						);

						CoroutineHelper coroutineHelper = thiz.coroutineHelper;
						if (coroutineHelper == null) {
							Intrinsics.throwUninitializedPropertyAccessException("coroutineHelper");
							throw null;
						}

						// Storing runs asynchronously and may finish after this method has
						// returned.
						kotlinx.coroutines.BuildersKt.launch(
								coroutineHelper.scope(),
								kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
								kotlinx.coroutines.CoroutineStart.DEFAULT,
								(scope, continuation) -> job.run(continuation)
						);
					}
				}
			}
		}
	}

	/**
	 * "new_chat_message" maps to the important chat channel when j() is true and to the normal
	 * chat channel otherwise; every other type uses the orders channel. The label follows the
	 * chat/order split, and the sound comes from h.
	 */
	public final la e(String notificationType) {
		String orderChannelId = Intrinsics.areEqual(notificationType, "new_chat_message")
				? (j()
						? getString(R.string.rsm_chat_important_notification_channel_id)
						: getString(R.string.rsm_chat_notification_channel_id))
				: getString(R.string.rsm_orders_notification_channel_id);

		String orderChannelName = Intrinsics.areEqual(notificationType, "new_chat_message")
				? getString(R.string.kMapp_appNotificationChatChannel_label)
				: getString(R.string.kMapp_appNotificationOrderChannel_label);

		Uri notificationSound = h(notificationType);

		return new la(
				orderChannelId,
				orderChannelName,
				notificationSound
		);
	}

	/**
	 * Returns the injected factory, or throws if injection has not run.
	 */
	public final NotificationFactory f() {
		NotificationFactory notificationHelper = this.A;

		if (notificationHelper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("notificationFactory");
			throw null;
		}

		return notificationHelper;
	}

	/**
	 * The same lateinit guard protects the translator that all three translation paths use.
	 */
	public final NotificationFieldTranslator g() {
		NotificationFieldTranslator notificationHelper = this.y;

		if (notificationHelper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("notificationFieldTranslator");
			throw null;
		}

		return notificationHelper;
	}

	public final Uri h(String notificationType) {
		Uri notificationSound;

		// A chat message with the distinctive-sound setting gets a sound from a raw resource in
		// the app's own package, addressed by numeric resource id; everything else uses the system
		// default notification sound.
		if (Intrinsics.areEqual(notificationType, "new_chat_message") && j()) {
			// raw sound resource of the app package
			notificationSound = Uri.parse("android.resource://" + getPackageName() + "/2131886081");
		} else {
			notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI;
		}

		return notificationSound;
	}

	public final PendingIntent i(Bundle bundle, int requestCode) {
		// Tapping reopens the app's launch activity; NEW_TASK with CLEAR_TASK restarts its task,
		// and the message data rides along as extras.
		Intent rootIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (rootIntent != null) {
			rootIntent.setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
			);
			rootIntent.putExtras(bundle);
		}
		// FLAG_IMMUTABLE exists from API 23 on; older versions get no flag.
		int immutableFlag = Build.VERSION.SDK_INT >= 23
				? PendingIntent.FLAG_IMMUTABLE
				: 0;

		PendingIntent intent = PendingIntent.getActivity(
				this,
				requestCode,
				rootIntent,
				immutableFlag
		);
		return intent;
	}

	/**
	 * Reads the cached user from LiveData without waiting; a missing user, preferences object or
	 * settings object yields false.
	 */
	public final boolean j() {
		UserRepository userRepository = this.z;
		if (userRepository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("userRepository");
			throw null;
		}
		User user = (User) userRepository.getUserLiveData().getValue();
		boolean importantChatChannel = false;

		UserAccount voiceRole = user == null ? null : user.userPreferences;

		if (voiceRole != null) {
			AccountRole role = voiceRole.settings;
			if (role != null) {
				importantChatChannel = role.distinctiveSoundDispatchMessages;
			}
		}

		return importantChatChannel;
	}
}
