package tv.vhx.api.client.local.item

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import tv.vhx.api.models.item.ChildType
import tv.vhx.api.models.item.ItemRelationship
import tv.vhx.api.models.item.ParentType

/**
 * Room access to the item_relationships table of the cache database: the ordered children
 * (videos, collections, products, live events) of a parent product or collection.
 */
@Dao
interface ItemRelationshipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg relationship: ItemRelationship)

    @Query("""
        DELETE FROM item_relationships
        WHERE parent_id = :parentId AND parent_type = :parentType
        AND child_id = :childId AND child_type = :childType""")
    fun delete(parentId: Long, @ParentType parentType: Int, childId: Long, @ChildType childType: Int)

    @Query("DELETE FROM item_relationships WHERE parent_id = :parentId AND parent_type = :parentType")
    fun deleteAll(parentId: Long, @ParentType parentType: Int)

    @Query("""
        SELECT * FROM (
        SELECT * FROM item_relationships AS i
        WHERE i.parent_id = :parentId AND i.parent_type = :parentType
        ) as rel
        INNER JOIN collections
        ON rel.child_type = 1 AND collections.id = rel.child_id
        ORDER BY rel.child_position ASC
    """)
    fun collectionItems(parentId: Long, @ParentType parentType: Int): List<IndexedCollection>

    @Query("""
        SELECT * FROM (
        SELECT * FROM item_relationships AS i
        WHERE i.parent_id = :parentId AND i.parent_type = :parentType
        ) as rel
        INNER JOIN videos
        ON rel.child_type = 0 AND videos.id = rel.child_id
        ORDER BY rel.child_position ASC
    """)
    fun videoItems(parentId: Long, @ParentType parentType: Int): List<IndexedVideo>

    @Query("""
        SELECT * FROM (
        SELECT * FROM item_relationships AS i
        WHERE i.parent_id = :parentId AND i.parent_type = :parentType
        ) as rel
        INNER JOIN products
        ON rel.child_type = 2 AND products.id = rel.child_id
        ORDER BY rel.child_position ASC
    """)
    fun productItems(parentId: Long, @ParentType parentType: Int): List<IndexedProduct>

    @Query("""
        SELECT * FROM (
        SELECT * FROM item_relationships AS i
        WHERE i.parent_id = :parentId AND i.parent_type = :parentType
        ) as rel
        INNER JOIN live_events
        ON rel.child_type = 3 AND live_events.id = rel.child_id
        ORDER BY rel.child_position ASC
    """)
    fun liveEventItems(parentId: Long, @ParentType parentType: Int): List<IndexedLiveEvent>

    /**
     * How many rows link this child to this parent; the Single runs the query on subscription.
     */
    @Query("""
        SELECT COUNT(*) FROM item_relationships
        WHERE child_id = :childId AND child_type = :childType
        AND parent_id = :parentId AND parent_type = :parentType
    """)
    fun contains(parentId: Long, @ParentType parentType: Int, childId: Long, @ChildType childType: Int): Single<Int>

    @Query("""SELECT COUNT(*) FROM item_relationships
        WHERE parent_id = :parentId AND parent_type = :parentType""")
    fun count(parentId: Long, @ParentType parentType: Int): Int
}
