/*
 * Servlet at /inicio that logs the nombre, apellido and edad request parameters through log4j with
 * their line breaks replaced, then answers with a fixed text and the context path; POST is handled
 * exactly like GET.
 */
package com.galvevan.pe;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

@WebServlet("/inicio")
public class inicio extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private final Logger LOGGER = Logger.getLogger(getClass()); //ASIGNO LA DECLARACION DEL FICHERO LOG4J

    public inicio() {
        //NOTHING
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		LOGGER.info("HOLA ESTIMADO TE PASO LA INFORMACION");
   	
		// A missing parameter makes sanitize return null, and string concatenation then logs the
		// word null.
		LOGGER.error("Nombre:===>:"+sanitize(request.getParameter("nombre")));
		LOGGER.error("Apelllido:===>:"+sanitize(request.getParameter("apellido")));
		LOGGER.error("Tiene:===>:["+sanitize(request.getParameter("edad"))+"] A\u00f1os de Edad");
    	
		LOGGER.debug("HOLA ESTIMADO");
		// Logged on every request, not only when something fails.
		LOGGER.fatal("ERROR FATAL");
		
		response.getWriter().append("Este es un ejemplo para generar Log4J de la Aplicacion: ").append(request.getContextPath());
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	// Replaces line breaks so request values cannot forge extra log lines
	private static String sanitize(String value) {
		// Each CR or LF is replaced separately, so "Ana\r\nX" becomes "Ana__X".
		return value == null ? null : value.replaceAll("[\r\n]", "_");
	}

}
