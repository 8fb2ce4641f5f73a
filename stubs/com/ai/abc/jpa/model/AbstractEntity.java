/*
 * 替身（stand-in）：框架 com.ai.abc 的实体基类无法获得，此处仅为让本模型编译运行的最小替代。
 */
package com.ai.abc.jpa.model;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class AbstractEntity implements Serializable {
}
