/*
 * Checks the Jackson handling of ExtsionImpl subtypes. Each one is written with a "type" property
 * naming its class, and reading through ExtsionImpl rebuilds the same subclass with its fields and
 * methods. An unknown type id is rejected.
 */
package com.ai.bmg.biz_identifier.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ai.bmg.biz_identifier.model.ImplMethod.MethodImplType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

class ExtsionImplJsonTest {

	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	void eachKindGoesOutWithItsTypeAndComesBackAsItself() throws Exception {
		ClassExtImpl classImpl = new ClassExtImpl();
		classImpl.setClassFullName("com.example.OrderExt");
		classImpl.getImplMethodList().add(Example.method(new ClassImplMethod(), "check", MethodImplType.Before));
		classImpl.getImplMethodList().add(Example.method(new ClassImplMethod(), "save", MethodImplType.Replace));
		TextExtImpl textImpl = new TextExtImpl();
		textImpl.setImplDesc("plain text");

		String classJson = mapper.writeValueAsString(classImpl);
		String textJson = mapper.writeValueAsString(textImpl);
		// This type property is what lets readValue against ExtsionImpl pick the subclass below.
		assertTrue(classJson.contains("\"type\":\"ClassExtImpl\""), classJson);
		assertTrue(textJson.contains("\"type\":\"TextExtImpl\""), textJson);

		ClassExtImpl classBack = assertInstanceOf(ClassExtImpl.class, mapper.readValue(classJson, ExtsionImpl.class));
		assertEquals("com.example.OrderExt", classBack.getClassFullName());
		assertEquals(List.of("check", "save"), classBack.getImplMethodList().stream().map(ImplMethod::getName).toList());
		// Each method read back must point to the very same ClassExtImpl instance, so the
		// back-reference is restored during deserialization, not left null or copied.
		classBack.getImplMethodList().forEach(method -> assertSame(classBack, method.getClassExtImpl()));
		TextExtImpl textBack = assertInstanceOf(TextExtImpl.class, mapper.readValue(textJson, ExtsionImpl.class));
		assertEquals("plain text", textBack.getImplDesc());
	}

	@Test
	void aTypeTheModelDoesNotNameIsRefused() {
		// JarExtImpl is not a registered subtype name, so Jackson throws InvalidTypeIdException
		// instead of building some other class.
		assertThrows(InvalidTypeIdException.class, () -> mapper.readValue("{\"type\":\"JarExtImpl\"}", ExtsionImpl.class));
	}
}
