package tv.vhx.api.client.local.video;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vimeo.player.ott.models.Thumbnail;
import com.vimeo.player.ott.models.video.Duration;
import com.vimeo.player.ott.models.video.metadata.Metadata;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tv.vhx.api.models.DownloadStatusTypeConverter;
import tv.vhx.api.models.LongListTypeConverter;
import tv.vhx.api.models.MetadataTypeConverter;
import tv.vhx.api.models.ThumbnailsImp;
import tv.vhx.api.models.video.DownloadStatus;
import tv.vhx.api.models.video.OfflineVideo;

/**
 * Room's implementation of OfflineVideoDao for the offline_videos table of the offline content
 * database. Rx, Flow and LiveData results run their query when observed; the blocking methods must
 * be called off the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineVideoDao_Impl implements OfflineVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineVideo> __insertionAdapterOfOfflineVideo;

  private final DownloadStatusTypeConverter __downloadStatusTypeConverter = new DownloadStatusTypeConverter();

  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  private final MetadataTypeConverter __metadataTypeConverter = new MetadataTypeConverter();

  private final EntityDeletionOrUpdateAdapter<OfflineVideo> __deletionAdapterOfOfflineVideo;

  private final EntityDeletionOrUpdateAdapter<OfflineVideo> __updateAdapterOfOfflineVideo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownload;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLicense;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public OfflineVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineVideo = new EntityInsertionAdapter<OfflineVideo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `offline_videos` (`id`,`parentName`,`licenseUrl`,`drmExpirationDate`,`downloadOrder`,`offlineLicenseId`,`path`,`downloadId`,`totalBytes`,`currentBytes`,`status`,`description`,`shortDescription`,`pageUrl`,`title`,`commentsEnabled`,`isFree`,`slug`,`productIds`,`canonicalCollectionId`,`metadata`,`thumbnails_16_9_small`,`thumbnails_16_9_medium`,`thumbnails_16_9_large`,`thumbnails_16_9_source`,`thumbnails_16_9_blurred`,`thumbnails_1_1_small`,`thumbnails_1_1_medium`,`thumbnails_1_1_large`,`thumbnails_1_1_source`,`thumbnails_1_1_blurred`,`thumbnails_2_3_small`,`thumbnails_2_3_medium`,`thumbnails_2_3_large`,`thumbnails_2_3_source`,`thumbnails_2_3_blurred`,`thumbnails_16_6_small`,`thumbnails_16_6_medium`,`thumbnails_16_6_large`,`thumbnails_16_6_source`,`thumbnails_16_6_blurred`,`thumbnails_16_14_small`,`thumbnails_16_14_medium`,`thumbnails_16_14_large`,`thumbnails_16_14_source`,`thumbnails_16_14_blurred`,`thumbnails_2_3_featured_small`,`thumbnails_2_3_featured_medium`,`thumbnails_2_3_featured_large`,`thumbnails_2_3_featured_source`,`thumbnails_2_3_featured_blurred`,`seconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVideo value) {
        stmt.bindLong(1, value.getId());
        if (value.getParentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentName());
        }
        if (value.getLicenseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLicenseUrl());
        }
        stmt.bindLong(4, value.getDrmExpirationDate());
        stmt.bindLong(5, value.getDownloadOrder());
        if (value.getLegacyOfflineLicenseId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getLegacyOfflineLicenseId());
        }
        if (value.getLegacyPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegacyPath());
        }
        stmt.bindLong(8, value.getLegacyDownloadId());
        stmt.bindLong(9, value.getLegacyTotalBytes());
        stmt.bindLong(10, value.getLegacyCurrentBytes());
        final int _tmp = __downloadStatusTypeConverter.toInt(value.getLegacyStatus());
        stmt.bindLong(11, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShortDescription());
        }
        if (value.getPageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPageUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        final int _tmp_1 = value.getCommentsEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2 = value.isFree() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getSlug() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSlug());
        }
        final String _tmp_3 = __longListTypeConverter.toString(value.getProductIds());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        stmt.bindLong(20, value.getCanonicalCollectionId());
        final String _tmp_4 = __metadataTypeConverter.toString(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        final ThumbnailsImp _tmpThumbnails = value.getThumbnails();
        if(_tmpThumbnails != null) {
          final Thumbnail _tmpAspectRatio16by9 = _tmpThumbnails.getAspectRatio16by9();
          if(_tmpAspectRatio16by9 != null) {
            if (_tmpAspectRatio16by9.getSmall() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAspectRatio16by9.getSmall());
            }
            if (_tmpAspectRatio16by9.getMedium() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpAspectRatio16by9.getMedium());
            }
            if (_tmpAspectRatio16by9.getLarge() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpAspectRatio16by9.getLarge());
            }
            if (_tmpAspectRatio16by9.getSource() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpAspectRatio16by9.getSource());
            }
            if (_tmpAspectRatio16by9.getBlurred() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpAspectRatio16by9.getBlurred());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          final Thumbnail _tmpAspectRatio1by1 = _tmpThumbnails.getAspectRatio1by1();
          if(_tmpAspectRatio1by1 != null) {
            if (_tmpAspectRatio1by1.getSmall() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpAspectRatio1by1.getSmall());
            }
            if (_tmpAspectRatio1by1.getMedium() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpAspectRatio1by1.getMedium());
            }
            if (_tmpAspectRatio1by1.getLarge() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpAspectRatio1by1.getLarge());
            }
            if (_tmpAspectRatio1by1.getSource() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpAspectRatio1by1.getSource());
            }
            if (_tmpAspectRatio1by1.getBlurred() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpAspectRatio1by1.getBlurred());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          final Thumbnail _tmpAspectRatio2by3 = _tmpThumbnails.getAspectRatio2by3();
          if(_tmpAspectRatio2by3 != null) {
            if (_tmpAspectRatio2by3.getSmall() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpAspectRatio2by3.getSmall());
            }
            if (_tmpAspectRatio2by3.getMedium() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAspectRatio2by3.getMedium());
            }
            if (_tmpAspectRatio2by3.getLarge() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAspectRatio2by3.getLarge());
            }
            if (_tmpAspectRatio2by3.getSource() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpAspectRatio2by3.getSource());
            }
            if (_tmpAspectRatio2by3.getBlurred() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAspectRatio2by3.getBlurred());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
          }
          final Thumbnail _tmpAspectRatio16by6 = _tmpThumbnails.getAspectRatio16by6();
          if(_tmpAspectRatio16by6 != null) {
            if (_tmpAspectRatio16by6.getSmall() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAspectRatio16by6.getSmall());
            }
            if (_tmpAspectRatio16by6.getMedium() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAspectRatio16by6.getMedium());
            }
            if (_tmpAspectRatio16by6.getLarge() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAspectRatio16by6.getLarge());
            }
            if (_tmpAspectRatio16by6.getSource() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpAspectRatio16by6.getSource());
            }
            if (_tmpAspectRatio16by6.getBlurred() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpAspectRatio16by6.getBlurred());
            }
          } else {
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          final Thumbnail _tmpAspectRatio16by14 = _tmpThumbnails.getAspectRatio16by14();
          if(_tmpAspectRatio16by14 != null) {
            if (_tmpAspectRatio16by14.getSmall() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpAspectRatio16by14.getSmall());
            }
            if (_tmpAspectRatio16by14.getMedium() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpAspectRatio16by14.getMedium());
            }
            if (_tmpAspectRatio16by14.getLarge() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpAspectRatio16by14.getLarge());
            }
            if (_tmpAspectRatio16by14.getSource() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpAspectRatio16by14.getSource());
            }
            if (_tmpAspectRatio16by14.getBlurred() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpAspectRatio16by14.getBlurred());
            }
          } else {
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
          }
          final Thumbnail _tmpAspectRatio2by3Featured = _tmpThumbnails.getAspectRatio2by3Featured();
          if(_tmpAspectRatio2by3Featured != null) {
            if (_tmpAspectRatio2by3Featured.getSmall() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpAspectRatio2by3Featured.getSmall());
            }
            if (_tmpAspectRatio2by3Featured.getMedium() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpAspectRatio2by3Featured.getMedium());
            }
            if (_tmpAspectRatio2by3Featured.getLarge() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpAspectRatio2by3Featured.getLarge());
            }
            if (_tmpAspectRatio2by3Featured.getSource() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpAspectRatio2by3Featured.getSource());
            }
            if (_tmpAspectRatio2by3Featured.getBlurred() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpAspectRatio2by3Featured.getBlurred());
            }
          } else {
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
        final Duration _tmpDuration = value.getDuration();
        if(_tmpDuration != null) {
          stmt.bindLong(52, _tmpDuration.getSeconds());
        } else {
          stmt.bindNull(52);
        }
      }
    };
    this.__deletionAdapterOfOfflineVideo = new EntityDeletionOrUpdateAdapter<OfflineVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_videos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVideo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineVideo = new EntityDeletionOrUpdateAdapter<OfflineVideo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `offline_videos` SET `id` = ?,`parentName` = ?,`licenseUrl` = ?,`drmExpirationDate` = ?,`downloadOrder` = ?,`offlineLicenseId` = ?,`path` = ?,`downloadId` = ?,`totalBytes` = ?,`currentBytes` = ?,`status` = ?,`description` = ?,`shortDescription` = ?,`pageUrl` = ?,`title` = ?,`commentsEnabled` = ?,`isFree` = ?,`slug` = ?,`productIds` = ?,`canonicalCollectionId` = ?,`metadata` = ?,`thumbnails_16_9_small` = ?,`thumbnails_16_9_medium` = ?,`thumbnails_16_9_large` = ?,`thumbnails_16_9_source` = ?,`thumbnails_16_9_blurred` = ?,`thumbnails_1_1_small` = ?,`thumbnails_1_1_medium` = ?,`thumbnails_1_1_large` = ?,`thumbnails_1_1_source` = ?,`thumbnails_1_1_blurred` = ?,`thumbnails_2_3_small` = ?,`thumbnails_2_3_medium` = ?,`thumbnails_2_3_large` = ?,`thumbnails_2_3_source` = ?,`thumbnails_2_3_blurred` = ?,`thumbnails_16_6_small` = ?,`thumbnails_16_6_medium` = ?,`thumbnails_16_6_large` = ?,`thumbnails_16_6_source` = ?,`thumbnails_16_6_blurred` = ?,`thumbnails_16_14_small` = ?,`thumbnails_16_14_medium` = ?,`thumbnails_16_14_large` = ?,`thumbnails_16_14_source` = ?,`thumbnails_16_14_blurred` = ?,`thumbnails_2_3_featured_small` = ?,`thumbnails_2_3_featured_medium` = ?,`thumbnails_2_3_featured_large` = ?,`thumbnails_2_3_featured_source` = ?,`thumbnails_2_3_featured_blurred` = ?,`seconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVideo value) {
        stmt.bindLong(1, value.getId());
        if (value.getParentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentName());
        }
        if (value.getLicenseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLicenseUrl());
        }
        stmt.bindLong(4, value.getDrmExpirationDate());
        stmt.bindLong(5, value.getDownloadOrder());
        if (value.getLegacyOfflineLicenseId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getLegacyOfflineLicenseId());
        }
        if (value.getLegacyPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegacyPath());
        }
        stmt.bindLong(8, value.getLegacyDownloadId());
        stmt.bindLong(9, value.getLegacyTotalBytes());
        stmt.bindLong(10, value.getLegacyCurrentBytes());
        final int _tmp = __downloadStatusTypeConverter.toInt(value.getLegacyStatus());
        stmt.bindLong(11, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShortDescription());
        }
        if (value.getPageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPageUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        final int _tmp_1 = value.getCommentsEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2 = value.isFree() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getSlug() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSlug());
        }
        final String _tmp_3 = __longListTypeConverter.toString(value.getProductIds());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        stmt.bindLong(20, value.getCanonicalCollectionId());
        final String _tmp_4 = __metadataTypeConverter.toString(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        final ThumbnailsImp _tmpThumbnails = value.getThumbnails();
        if(_tmpThumbnails != null) {
          final Thumbnail _tmpAspectRatio16by9 = _tmpThumbnails.getAspectRatio16by9();
          if(_tmpAspectRatio16by9 != null) {
            if (_tmpAspectRatio16by9.getSmall() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAspectRatio16by9.getSmall());
            }
            if (_tmpAspectRatio16by9.getMedium() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpAspectRatio16by9.getMedium());
            }
            if (_tmpAspectRatio16by9.getLarge() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpAspectRatio16by9.getLarge());
            }
            if (_tmpAspectRatio16by9.getSource() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpAspectRatio16by9.getSource());
            }
            if (_tmpAspectRatio16by9.getBlurred() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpAspectRatio16by9.getBlurred());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          final Thumbnail _tmpAspectRatio1by1 = _tmpThumbnails.getAspectRatio1by1();
          if(_tmpAspectRatio1by1 != null) {
            if (_tmpAspectRatio1by1.getSmall() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpAspectRatio1by1.getSmall());
            }
            if (_tmpAspectRatio1by1.getMedium() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpAspectRatio1by1.getMedium());
            }
            if (_tmpAspectRatio1by1.getLarge() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpAspectRatio1by1.getLarge());
            }
            if (_tmpAspectRatio1by1.getSource() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpAspectRatio1by1.getSource());
            }
            if (_tmpAspectRatio1by1.getBlurred() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpAspectRatio1by1.getBlurred());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          final Thumbnail _tmpAspectRatio2by3 = _tmpThumbnails.getAspectRatio2by3();
          if(_tmpAspectRatio2by3 != null) {
            if (_tmpAspectRatio2by3.getSmall() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpAspectRatio2by3.getSmall());
            }
            if (_tmpAspectRatio2by3.getMedium() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAspectRatio2by3.getMedium());
            }
            if (_tmpAspectRatio2by3.getLarge() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAspectRatio2by3.getLarge());
            }
            if (_tmpAspectRatio2by3.getSource() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpAspectRatio2by3.getSource());
            }
            if (_tmpAspectRatio2by3.getBlurred() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAspectRatio2by3.getBlurred());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
          }
          final Thumbnail _tmpAspectRatio16by6 = _tmpThumbnails.getAspectRatio16by6();
          if(_tmpAspectRatio16by6 != null) {
            if (_tmpAspectRatio16by6.getSmall() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAspectRatio16by6.getSmall());
            }
            if (_tmpAspectRatio16by6.getMedium() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAspectRatio16by6.getMedium());
            }
            if (_tmpAspectRatio16by6.getLarge() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAspectRatio16by6.getLarge());
            }
            if (_tmpAspectRatio16by6.getSource() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpAspectRatio16by6.getSource());
            }
            if (_tmpAspectRatio16by6.getBlurred() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpAspectRatio16by6.getBlurred());
            }
          } else {
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          final Thumbnail _tmpAspectRatio16by14 = _tmpThumbnails.getAspectRatio16by14();
          if(_tmpAspectRatio16by14 != null) {
            if (_tmpAspectRatio16by14.getSmall() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpAspectRatio16by14.getSmall());
            }
            if (_tmpAspectRatio16by14.getMedium() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpAspectRatio16by14.getMedium());
            }
            if (_tmpAspectRatio16by14.getLarge() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpAspectRatio16by14.getLarge());
            }
            if (_tmpAspectRatio16by14.getSource() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpAspectRatio16by14.getSource());
            }
            if (_tmpAspectRatio16by14.getBlurred() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpAspectRatio16by14.getBlurred());
            }
          } else {
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
          }
          final Thumbnail _tmpAspectRatio2by3Featured = _tmpThumbnails.getAspectRatio2by3Featured();
          if(_tmpAspectRatio2by3Featured != null) {
            if (_tmpAspectRatio2by3Featured.getSmall() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpAspectRatio2by3Featured.getSmall());
            }
            if (_tmpAspectRatio2by3Featured.getMedium() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpAspectRatio2by3Featured.getMedium());
            }
            if (_tmpAspectRatio2by3Featured.getLarge() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpAspectRatio2by3Featured.getLarge());
            }
            if (_tmpAspectRatio2by3Featured.getSource() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpAspectRatio2by3Featured.getSource());
            }
            if (_tmpAspectRatio2by3Featured.getBlurred() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpAspectRatio2by3Featured.getBlurred());
            }
          } else {
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
        final Duration _tmpDuration = value.getDuration();
        if(_tmpDuration != null) {
          stmt.bindLong(52, _tmpDuration.getSeconds());
        } else {
          stmt.bindNull(52);
        }
        stmt.bindLong(53, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_videos SET `status` = ?, `currentBytes` = ?, `totalBytes` = ? WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_videos SET `status` = ? WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLicense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_videos SET `licenseUrl` = ?, `drmExpirationDate` = ?, `offlineLicenseId` = ? WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_videos SET `path` = ? WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_videos";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_videos WHERE `id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final OfflineVideo... offlineVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineVideo.insert(offlineVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineVideo offlineVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineVideo.handle(offlineVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OfflineVideo... offlineVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineVideo.handleMultiple(offlineVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final long id, final int status, final long currentBytes,
      final long totalBytes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownload.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentBytes);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, totalBytes);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownload.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final long id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void updateLicense(final long offlineVideoId, final String licenseUrl,
      final long drmExpirationDate, final byte[] offlineLicenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLicense.acquire();
    int _argIndex = 1;
    if (licenseUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, licenseUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, drmExpirationDate);
    _argIndex = 3;
    if (offlineLicenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, offlineLicenseId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, offlineVideoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLicense.release(_stmt);
    }
  }

  @Override
  public void updatePath(final long id, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePath.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object delete(final long offlineVideoId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offlineVideoId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<OfflineVideo>> all() {
    final String _sql = "SELECT * FROM offline_videos ORDER BY `status` DESC, `downloadOrder` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object completedDownloads(final Continuation<? super List<OfflineVideo>> continuation) {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` = 8 ORDER BY downloadOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<OfflineVideo>> notCompletedDownloads() {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` != 8 ORDER BY downloadOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineVideo>> getByStatus(final int downloadStatus) {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadStatus);
    return RxRoom.createSingle(new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<OfflineVideo>> allAsFlowable() {
    final String _sql = "SELECT * FROM offline_videos ORDER BY `status` DESC, `downloadOrder` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"offline_videos"}, new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<OfflineVideo> firstQueuedDownload() {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` = 0 ORDER BY downloadOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<OfflineVideo>() {
      @Override
      public OfflineVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final OfflineVideo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _result = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<OfflineVideo> firstWaitingConnectionDownload() {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` = 64 ORDER BY downloadOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<OfflineVideo>() {
      @Override
      public OfflineVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final OfflineVideo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _result = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineVideo>> getInProgressDownloads() {
    final String _sql = "SELECT * FROM offline_videos WHERE `status` = 1 OR `status` = 2 OR `status` = 0 OR `status` = 64 ORDER BY downloadOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countRunningDownloads() {
    final String _sql = "SELECT COUNT(*) FROM offline_videos WHERE `status` = 0 OR `status` = 1 OR `status` = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<OfflineVideo> get(final long offlineVideoId) {
    final String _sql = "SELECT * FROM offline_videos WHERE `id` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineVideoId);
    return RxRoom.createSingle(new Callable<OfflineVideo>() {
      @Override
      public OfflineVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final OfflineVideo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _result = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<OfflineVideo> getAsFlowable(final long offlineVideoId) {
    final String _sql = "SELECT * FROM offline_videos WHERE `id` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineVideoId);
    return RxRoom.createFlowable(__db, false, new String[]{"offline_videos"}, new Callable<OfflineVideo>() {
      @Override
      public OfflineVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final OfflineVideo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _result = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> hasCompleted(final long offlineVideoId) {
    final String _sql = "SELECT COUNT(*) FROM offline_videos WHERE `id` = ? AND `status` = 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineVideoId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> count() {
    final String _sql = "SELECT COUNT(*) FROM offline_videos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<OfflineVideo>> allAsLiveData() {
    final String _sql = "SELECT * FROM offline_videos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"offline_videos"}, false, new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
          final int _cursorIndexOfDrmExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpirationDate");
          final int _cursorIndexOfDownloadOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOrder");
          final int _cursorIndexOfLegacyOfflineLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineLicenseId");
          final int _cursorIndexOfLegacyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLegacyDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfLegacyTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfLegacyCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfLegacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfCanonicalCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalCollectionId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_small");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_medium");
          final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_large");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_source");
          final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_9_blurred");
          final int _cursorIndexOfSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_small");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_medium");
          final int _cursorIndexOfLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_large");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_source");
          final int _cursorIndexOfBlurred_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_1_1_blurred");
          final int _cursorIndexOfSmall_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_small");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_medium");
          final int _cursorIndexOfLarge_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_large");
          final int _cursorIndexOfSource_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_source");
          final int _cursorIndexOfBlurred_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_blurred");
          final int _cursorIndexOfSmall_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_small");
          final int _cursorIndexOfMedium_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_medium");
          final int _cursorIndexOfLarge_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_large");
          final int _cursorIndexOfSource_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_source");
          final int _cursorIndexOfBlurred_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_6_blurred");
          final int _cursorIndexOfSmall_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_small");
          final int _cursorIndexOfMedium_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_medium");
          final int _cursorIndexOfLarge_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_large");
          final int _cursorIndexOfSource_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_source");
          final int _cursorIndexOfBlurred_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_16_14_blurred");
          final int _cursorIndexOfSmall_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_small");
          final int _cursorIndexOfMedium_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_medium");
          final int _cursorIndexOfLarge_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_large");
          final int _cursorIndexOfSource_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_source");
          final int _cursorIndexOfBlurred_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_2_3_featured_blurred");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineVideo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            final long _tmpDrmExpirationDate;
            _tmpDrmExpirationDate = _cursor.getLong(_cursorIndexOfDrmExpirationDate);
            final int _tmpDownloadOrder;
            _tmpDownloadOrder = _cursor.getInt(_cursorIndexOfDownloadOrder);
            final byte[] _tmpLegacyOfflineLicenseId;
            if (_cursor.isNull(_cursorIndexOfLegacyOfflineLicenseId)) {
              _tmpLegacyOfflineLicenseId = null;
            } else {
              _tmpLegacyOfflineLicenseId = _cursor.getBlob(_cursorIndexOfLegacyOfflineLicenseId);
            }
            final String _tmpLegacyPath;
            if (_cursor.isNull(_cursorIndexOfLegacyPath)) {
              _tmpLegacyPath = null;
            } else {
              _tmpLegacyPath = _cursor.getString(_cursorIndexOfLegacyPath);
            }
            final long _tmpLegacyDownloadId;
            _tmpLegacyDownloadId = _cursor.getLong(_cursorIndexOfLegacyDownloadId);
            final long _tmpLegacyTotalBytes;
            _tmpLegacyTotalBytes = _cursor.getLong(_cursorIndexOfLegacyTotalBytes);
            final long _tmpLegacyCurrentBytes;
            _tmpLegacyCurrentBytes = _cursor.getLong(_cursorIndexOfLegacyCurrentBytes);
            final DownloadStatus _tmpLegacyStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLegacyStatus);
            _tmpLegacyStatus = __downloadStatusTypeConverter.toDownloadStatus(_tmp);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpCommentsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            _tmpCommentsEnabled = _tmp_1 != 0;
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final List<Long> _tmpProductIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductIds);
            }
            _tmpProductIds = __longListTypeConverter.toLongList(_tmp_3);
            final long _tmpCanonicalCollectionId;
            _tmpCanonicalCollectionId = _cursor.getLong(_cursorIndexOfCanonicalCollectionId);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __metadataTypeConverter.toMetadata(_tmp_4);
            final ThumbnailsImp _tmpThumbnails;
            if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1) && _cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2) && _cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3) && _cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4) && _cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
              final Thumbnail _tmpAspectRatio16by9;
              if (! (_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfBlurred))) {
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                final String _tmpMedium;
                if (_cursor.isNull(_cursorIndexOfMedium)) {
                  _tmpMedium = null;
                } else {
                  _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                }
                final String _tmpLarge;
                if (_cursor.isNull(_cursorIndexOfLarge)) {
                  _tmpLarge = null;
                } else {
                  _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBlurred;
                if (_cursor.isNull(_cursorIndexOfBlurred)) {
                  _tmpBlurred = null;
                } else {
                  _tmpBlurred = _cursor.getString(_cursorIndexOfBlurred);
                }
                _tmpAspectRatio16by9 = new Thumbnail(_tmpSmall,_tmpMedium,_tmpLarge,_tmpSource,_tmpBlurred);
              }  else  {
                _tmpAspectRatio16by9 = null;
              }
              final Thumbnail _tmpAspectRatio1by1;
              if (! (_cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfLarge_1) && _cursor.isNull(_cursorIndexOfSource_1) && _cursor.isNull(_cursorIndexOfBlurred_1))) {
                final String _tmpSmall_1;
                if (_cursor.isNull(_cursorIndexOfSmall_1)) {
                  _tmpSmall_1 = null;
                } else {
                  _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1);
                }
                final String _tmpMedium_1;
                if (_cursor.isNull(_cursorIndexOfMedium_1)) {
                  _tmpMedium_1 = null;
                } else {
                  _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1);
                }
                final String _tmpLarge_1;
                if (_cursor.isNull(_cursorIndexOfLarge_1)) {
                  _tmpLarge_1 = null;
                } else {
                  _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge_1);
                }
                final String _tmpSource_1;
                if (_cursor.isNull(_cursorIndexOfSource_1)) {
                  _tmpSource_1 = null;
                } else {
                  _tmpSource_1 = _cursor.getString(_cursorIndexOfSource_1);
                }
                final String _tmpBlurred_1;
                if (_cursor.isNull(_cursorIndexOfBlurred_1)) {
                  _tmpBlurred_1 = null;
                } else {
                  _tmpBlurred_1 = _cursor.getString(_cursorIndexOfBlurred_1);
                }
                _tmpAspectRatio1by1 = new Thumbnail(_tmpSmall_1,_tmpMedium_1,_tmpLarge_1,_tmpSource_1,_tmpBlurred_1);
              }  else  {
                _tmpAspectRatio1by1 = null;
              }
              final Thumbnail _tmpAspectRatio2by3;
              if (! (_cursor.isNull(_cursorIndexOfSmall_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfLarge_2) && _cursor.isNull(_cursorIndexOfSource_2) && _cursor.isNull(_cursorIndexOfBlurred_2))) {
                final String _tmpSmall_2;
                if (_cursor.isNull(_cursorIndexOfSmall_2)) {
                  _tmpSmall_2 = null;
                } else {
                  _tmpSmall_2 = _cursor.getString(_cursorIndexOfSmall_2);
                }
                final String _tmpMedium_2;
                if (_cursor.isNull(_cursorIndexOfMedium_2)) {
                  _tmpMedium_2 = null;
                } else {
                  _tmpMedium_2 = _cursor.getString(_cursorIndexOfMedium_2);
                }
                final String _tmpLarge_2;
                if (_cursor.isNull(_cursorIndexOfLarge_2)) {
                  _tmpLarge_2 = null;
                } else {
                  _tmpLarge_2 = _cursor.getString(_cursorIndexOfLarge_2);
                }
                final String _tmpSource_2;
                if (_cursor.isNull(_cursorIndexOfSource_2)) {
                  _tmpSource_2 = null;
                } else {
                  _tmpSource_2 = _cursor.getString(_cursorIndexOfSource_2);
                }
                final String _tmpBlurred_2;
                if (_cursor.isNull(_cursorIndexOfBlurred_2)) {
                  _tmpBlurred_2 = null;
                } else {
                  _tmpBlurred_2 = _cursor.getString(_cursorIndexOfBlurred_2);
                }
                _tmpAspectRatio2by3 = new Thumbnail(_tmpSmall_2,_tmpMedium_2,_tmpLarge_2,_tmpSource_2,_tmpBlurred_2);
              }  else  {
                _tmpAspectRatio2by3 = null;
              }
              final Thumbnail _tmpAspectRatio16by6;
              if (! (_cursor.isNull(_cursorIndexOfSmall_3) && _cursor.isNull(_cursorIndexOfMedium_3) && _cursor.isNull(_cursorIndexOfLarge_3) && _cursor.isNull(_cursorIndexOfSource_3) && _cursor.isNull(_cursorIndexOfBlurred_3))) {
                final String _tmpSmall_3;
                if (_cursor.isNull(_cursorIndexOfSmall_3)) {
                  _tmpSmall_3 = null;
                } else {
                  _tmpSmall_3 = _cursor.getString(_cursorIndexOfSmall_3);
                }
                final String _tmpMedium_3;
                if (_cursor.isNull(_cursorIndexOfMedium_3)) {
                  _tmpMedium_3 = null;
                } else {
                  _tmpMedium_3 = _cursor.getString(_cursorIndexOfMedium_3);
                }
                final String _tmpLarge_3;
                if (_cursor.isNull(_cursorIndexOfLarge_3)) {
                  _tmpLarge_3 = null;
                } else {
                  _tmpLarge_3 = _cursor.getString(_cursorIndexOfLarge_3);
                }
                final String _tmpSource_3;
                if (_cursor.isNull(_cursorIndexOfSource_3)) {
                  _tmpSource_3 = null;
                } else {
                  _tmpSource_3 = _cursor.getString(_cursorIndexOfSource_3);
                }
                final String _tmpBlurred_3;
                if (_cursor.isNull(_cursorIndexOfBlurred_3)) {
                  _tmpBlurred_3 = null;
                } else {
                  _tmpBlurred_3 = _cursor.getString(_cursorIndexOfBlurred_3);
                }
                _tmpAspectRatio16by6 = new Thumbnail(_tmpSmall_3,_tmpMedium_3,_tmpLarge_3,_tmpSource_3,_tmpBlurred_3);
              }  else  {
                _tmpAspectRatio16by6 = null;
              }
              final Thumbnail _tmpAspectRatio16by14;
              if (! (_cursor.isNull(_cursorIndexOfSmall_4) && _cursor.isNull(_cursorIndexOfMedium_4) && _cursor.isNull(_cursorIndexOfLarge_4) && _cursor.isNull(_cursorIndexOfSource_4) && _cursor.isNull(_cursorIndexOfBlurred_4))) {
                final String _tmpSmall_4;
                if (_cursor.isNull(_cursorIndexOfSmall_4)) {
                  _tmpSmall_4 = null;
                } else {
                  _tmpSmall_4 = _cursor.getString(_cursorIndexOfSmall_4);
                }
                final String _tmpMedium_4;
                if (_cursor.isNull(_cursorIndexOfMedium_4)) {
                  _tmpMedium_4 = null;
                } else {
                  _tmpMedium_4 = _cursor.getString(_cursorIndexOfMedium_4);
                }
                final String _tmpLarge_4;
                if (_cursor.isNull(_cursorIndexOfLarge_4)) {
                  _tmpLarge_4 = null;
                } else {
                  _tmpLarge_4 = _cursor.getString(_cursorIndexOfLarge_4);
                }
                final String _tmpSource_4;
                if (_cursor.isNull(_cursorIndexOfSource_4)) {
                  _tmpSource_4 = null;
                } else {
                  _tmpSource_4 = _cursor.getString(_cursorIndexOfSource_4);
                }
                final String _tmpBlurred_4;
                if (_cursor.isNull(_cursorIndexOfBlurred_4)) {
                  _tmpBlurred_4 = null;
                } else {
                  _tmpBlurred_4 = _cursor.getString(_cursorIndexOfBlurred_4);
                }
                _tmpAspectRatio16by14 = new Thumbnail(_tmpSmall_4,_tmpMedium_4,_tmpLarge_4,_tmpSource_4,_tmpBlurred_4);
              }  else  {
                _tmpAspectRatio16by14 = null;
              }
              final Thumbnail _tmpAspectRatio2by3Featured;
              if (! (_cursor.isNull(_cursorIndexOfSmall_5) && _cursor.isNull(_cursorIndexOfMedium_5) && _cursor.isNull(_cursorIndexOfLarge_5) && _cursor.isNull(_cursorIndexOfSource_5) && _cursor.isNull(_cursorIndexOfBlurred_5))) {
                final String _tmpSmall_5;
                if (_cursor.isNull(_cursorIndexOfSmall_5)) {
                  _tmpSmall_5 = null;
                } else {
                  _tmpSmall_5 = _cursor.getString(_cursorIndexOfSmall_5);
                }
                final String _tmpMedium_5;
                if (_cursor.isNull(_cursorIndexOfMedium_5)) {
                  _tmpMedium_5 = null;
                } else {
                  _tmpMedium_5 = _cursor.getString(_cursorIndexOfMedium_5);
                }
                final String _tmpLarge_5;
                if (_cursor.isNull(_cursorIndexOfLarge_5)) {
                  _tmpLarge_5 = null;
                } else {
                  _tmpLarge_5 = _cursor.getString(_cursorIndexOfLarge_5);
                }
                final String _tmpSource_5;
                if (_cursor.isNull(_cursorIndexOfSource_5)) {
                  _tmpSource_5 = null;
                } else {
                  _tmpSource_5 = _cursor.getString(_cursorIndexOfSource_5);
                }
                final String _tmpBlurred_5;
                if (_cursor.isNull(_cursorIndexOfBlurred_5)) {
                  _tmpBlurred_5 = null;
                } else {
                  _tmpBlurred_5 = _cursor.getString(_cursorIndexOfBlurred_5);
                }
                _tmpAspectRatio2by3Featured = new Thumbnail(_tmpSmall_5,_tmpMedium_5,_tmpLarge_5,_tmpSource_5,_tmpBlurred_5);
              }  else  {
                _tmpAspectRatio2by3Featured = null;
              }
              _tmpThumbnails = new ThumbnailsImp(_tmpAspectRatio16by9,_tmpAspectRatio1by1,_tmpAspectRatio2by3,_tmpAspectRatio16by6,_tmpAspectRatio16by14,_tmpAspectRatio2by3Featured);
            }  else  {
              _tmpThumbnails = null;
            }
            final Duration _tmpDuration;
            if (! (_cursor.isNull(_cursorIndexOfSeconds))) {
              final long _tmpSeconds;
              _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
              _tmpDuration = new Duration(_tmpSeconds);
            }  else  {
              _tmpDuration = null;
            }
            _item = new OfflineVideo(_tmpId,_tmpParentName,_tmpLicenseUrl,_tmpDrmExpirationDate,_tmpDownloadOrder,_tmpLegacyOfflineLicenseId,_tmpLegacyPath,_tmpLegacyDownloadId,_tmpLegacyTotalBytes,_tmpLegacyCurrentBytes,_tmpLegacyStatus,_tmpDescription,_tmpShortDescription,_tmpPageUrl,_tmpThumbnails,_tmpTitle,_tmpCommentsEnabled,_tmpDuration,_tmpIsFree,_tmpSlug,_tmpProductIds,_tmpCanonicalCollectionId,_tmpMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> has(final long offlineVideoId) {
    final String _sql = "SELECT COUNT(id) FROM offline_videos WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineVideoId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getNextDownloadOrder(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COALESCE(MIN(`downloadOrder`), 0) FROM offline_videos WHERE `downloadOrder` >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
