/*
 * ExtsionImpl subtype with no fields of its own, stored and read back under discriminator value
 * "TextExtImpl".
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * 扩展功能点的文本实现类对象
 */

@Entity
@DiscriminatorValue(value = "TextExtImpl")
public class TextExtImpl extends ExtsionImpl {
	
	private static final long serialVersionUID = -1;
}
