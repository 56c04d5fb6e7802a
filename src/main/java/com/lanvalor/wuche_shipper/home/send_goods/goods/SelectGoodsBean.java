/*
 * Immutable value that carries the goods pick in an Intent extra back to the form and is kept in
 * the picker's static map; both levels are Serializable so the nested small types travel with it.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.List;

/**
 * The goods picked: one goods type and one or more of its small types.
 */
public class SelectGoodsBean implements Serializable {
    private final String goodsTypeName;
    private final String goodsTypeCode;
    /**
     * Held as passed, without copying; when built by the goods picker it has at least one entry,
     * since an empty pick is refused there.
     */
    private final List<SmallType> smallTypes;

    public SelectGoodsBean(String goodsTypeName, String goodsTypeCode, List<SmallType> smallTypes) {
        this.goodsTypeName = goodsTypeName;
        this.goodsTypeCode = goodsTypeCode;
        this.smallTypes = smallTypes;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    public static class SmallType implements Serializable {
        private final String smallTypeName;
        private final String smallTypeCode;

        public SmallType(String smallTypeName, String smallTypeCode) {
            this.smallTypeName = smallTypeName;
            this.smallTypeCode = smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }
    }
}
