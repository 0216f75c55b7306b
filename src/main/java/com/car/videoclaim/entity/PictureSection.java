/*
 * Row type for a sectioned list adapter. A row is either a header that carries only a title
 * string, or an item that carries a BaseSectionPictureEntity.
 */
package com.car.videoclaim.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class PictureSection extends SectionEntity<BaseSectionPictureEntity<?>> {

    public PictureSection(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public PictureSection(BaseSectionPictureEntity<?> baseSectionPictureEntity) {
        super(baseSectionPictureEntity);
    }


}
