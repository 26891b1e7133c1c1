/*
 * Builds a two-step transformation chain, shows it with a click listener that logs a clicked node
 * and its in-points and out-points, then evaluates the chain. The test expects the value that the
 * first step's map stores under the text key. getLog used by the listener is inherited through
 * BoostedObject.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.visualization.control.GraphMouseListener;

import java.awt.event.MouseEvent;

import javax.naming.spi.ObjectFactory;

import junit.framework.Assert;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;

import org.junit.Test;

public class TransformationGraphTest extends BoostedObject {

  /**
   * create a transformation chain. the chain starts with a constant
   * creator and continues with a transformer creator.
   */
  @Test
  public void testGetObjectInstance() throws Exception {
    final String PAGE="page";
    final String TEXT = "text";
    final String MY_TEXT = "my text";
    
    // The chain order matters: the expected result is the map's TEXT value, so the selecting step
    // must run after the step that supplies the constant map.
    TransformationGraph transformationGraph = TransformationGraph.createChain(
        new ObjectFactory[]{
            new TransformerToConstant(
                ContainerBoostUtils.createMap(new Object[]{
                    PAGE, 1,
                    TEXT, MY_TEXT
                })
            ),
            new TransformerBySelectingAnElement(TEXT)
        }
    );
    GraphDisplayConfiguration<TransformationNode<?>, String> displayConfiguration = 
        TransformationGraph.createDefaultDisplayConfiguration();
    // Only graphClicked does anything; the press and release callbacks are left empty.
    displayConfiguration.setClickListener(new GraphMouseListener<TransformationNode<?>>() {

      @Override
      public void graphReleased(TransformationNode<?> v, MouseEvent me) {
      }

      @Override
      public void graphPressed(TransformationNode<?> v, MouseEvent me) {
      }

      @Override
      public void graphClicked(TransformationNode<?> v, MouseEvent me) {
       
        // The logger takes an Object array, so each message is wrapped in one.
        getLog().info(new Object[]{v});
        getLog().info(new Object[]{"IN-Points"});
        for (BoostedNode in : v.getInPoints()) {
          getLog().info(new Object[]{in});
        }
        getLog().info(new Object[]{"OUT-Points"});
        for (BoostedNode out : v.getOutPoints()) {
          getLog().info(new Object[]{out});
        }
        
      }
    });
    // The chain is shown before it is evaluated.
    transformationGraph.simpleDisplay(displayConfiguration);
    // The four arguments follow the ObjectFactory signature (object, name, context, environment);
    // all are passed as null because this chain does not use them.
    Object result = transformationGraph.getObjectInstance(null,null,null,null);
    Assert.assertEquals(MY_TEXT, result);
  }


}
