/*
 * Runs the servlet's POST handler against mocked request and response objects, captures
 * root-logger output through a writer appender, and checks both the exact log sequence and the
 * text written to the response.
 */
package com.galvevan.pe;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class inicioTest {

	@Test
	public void postLogsParametersAndAnswers() throws Exception {
		StringWriter log = new StringWriter(), answer = new StringWriter();
		// The pattern prints the level, a space, the message and a pipe for each event, so the
		// whole log can be compared as one string.
		Logger.getRootLogger().addAppender(new WriterAppender(new PatternLayout("%p %m|"), log));
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		// The expected log shows this CR LF as two underscores.
		when(request.getParameter("nombre")).thenReturn("Ana\r\nFATAL x");
		when(request.getParameter("apellido")).thenReturn("Ruiz");
		when(request.getContextPath()).thenReturn("/app");
		when(response.getWriter()).thenReturn(new PrintWriter(answer));

		new inicio().doPost(request, response);

		// Age is never stubbed, so the mock returns null, logged as [null].
		assertEquals("INFO HOLA ESTIMADO TE PASO LA INFORMACION|ERROR Nombre:===>:Ana__FATAL x|"
				+ "ERROR Apelllido:===>:Ruiz|ERROR Tiene:===>:[null] A\u00f1os de Edad|"
				+ "DEBUG HOLA ESTIMADO|FATAL ERROR FATAL|", log.toString());
		assertEquals("Este es un ejemplo para generar Log4J de la Aplicacion: /app", answer.toString());
	}
}
