/*
 * JPA entity for table BP_BIZ_IDENTIFIER whose only declared column is a Long key taken from the
 * BP_BIZ_IDENTIFIER$SEQ database sequence; the tests copy this id into each extension
 * implementation they link to it.
 */
package com.ai.bmg.biz_identifier.model;

import com.ai.abc.jpa.model.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务身份对象
 */
@Entity
@Table(name = "BP_BIZ_IDENTIFIER")
public class BizIdentifier extends AbstractEntity {

	private static final long serialVersionUID = -1;

	/**
	 * allocationSize = 1 means no block of ids is cached in memory, and the id stays null until
	 * persist assigns it.
	 */
	@Id
	@SequenceGenerator(name = "BP_BIZ_IDENTIFIER$SEQ", sequenceName = "BP_BIZ_IDENTIFIER$SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_BIZ_IDENTIFIER$SEQ")
	@Column(name="BIZ_IDENTIFIER_ID")
	@Getter
	@Setter
	private Long bizIdentifierId;
}
