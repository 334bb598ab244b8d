/*
 * Links one parent to one child by id, with both types and the child's position.
 */
package tv.vhx.api.models.item

data class ItemRelationship(
        var parentId: Long,
        var childId: Long,
        @ParentType var parentType: Int,
        @ChildType var childType: Int,
        var childPosition: Int
)
