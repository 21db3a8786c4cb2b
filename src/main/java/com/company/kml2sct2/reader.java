/*
 * Parses the KML file into a DOM and, for each Placemark element in document order, appends the
 * trimmed text of its first name and first coordinates descendant to the static NameList and
 * CoordList. This keeps the two lists aligned by index for parser. Configuration, parse and read
 * failures are rethrown as IOException carrying the original cause.
 */
package com.company.kml2sct2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class reader {
    static List<String> NameList = new ArrayList<String>();
    static List<String> CoordList = new ArrayList<String>();

    public static void readKML(String kmlFile) throws IOException {

        DocumentBuilderFactory dbf =
                DocumentBuilderFactory.newInstance();
        try {
            // Secure processing applies the JAXP processing limits, and the three features below
            // keep external entities and external DTDs from being loaded while parsing.
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            DocumentBuilder db = dbf.newDocumentBuilder();

            Document doc = db.parse(new File(kmlFile));
            // Normalizing merges adjacent text nodes in the tree.
            doc.getDocumentElement().normalize();




            NodeList list = doc.getElementsByTagName("Placemark");
            for(int i = 0; i<list.getLength(); i++){

                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    Element element = (Element) node;

                    // item(0) is null when a Placemark has no name or coordinates element, and
                    // getTextContent then throws a NullPointerException that the catch below does
                    // not cover.
                    String polygonName = element.getElementsByTagName("name").item(0).getTextContent().trim();
                    String polygonCoordinates = element.getElementsByTagName("coordinates").item(0).getTextContent().trim();

                    NameList.add(polygonName);
                    CoordList.add(polygonCoordinates);

                }


            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // A file that can't be read or parsed stops the conversion before anything is written.
            throw new IOException(e.getMessage(), e);
        }


    }
}
